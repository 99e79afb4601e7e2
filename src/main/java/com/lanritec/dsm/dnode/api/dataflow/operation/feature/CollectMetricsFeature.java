/*
 * Holds the operation name that names the timer, and apply builds a new CollectMetricsFeature$1
 * operator from this feature and the given flow on each call.
 */
package com.lanritec.dsm.dnode.api.dataflow.operation.feature;

import com.lanritec.dsm.dnode.api.dataflow.DataFlow;
import com.lanritec.dsm.dnode.api.stream.DataOperator;
import com.lanritec.pegarules.pub.clipboard.ClipboardPage;

/** Collects an operation's timings in a data flow's metrics. */
public class CollectMetricsFeature {
   /**
    * Wrappers with the same name in one flow record into one timer.
    */
   private final String operationName;

   public CollectMetricsFeature(String operationName) {
      this.operationName = operationName;
   }

   public String getOperationName() {
      return this.operationName;
   }

   public DataOperator<ClipboardPage, ClipboardPage> apply(DataFlow dataFlow) {
      return new CollectMetricsFeature$1(this, dataFlow);
   }
}
