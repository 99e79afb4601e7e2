/*
 * An operator over clipboard pages that keeps the owning feature and the data flow it was created
 * for. On each apply it hands the downstream subscriber to a wrapping subscriber, passing that
 * subscriber in twice.
 */
package com.lanritec.dsm.dnode.api.dataflow.operation.feature;

import com.lanritec.dsm.dnode.api.dataflow.DataFlow;
import com.lanritec.dsm.dnode.api.stream.DataOperator;
import com.lanritec.dsm.dnode.api.stream.DataSubscriber;
import com.lanritec.pegarules.pub.clipboard.ClipboardPage;

class CollectMetricsFeature$1 extends DataOperator<ClipboardPage, ClipboardPage> {
   /**
    * Stored only so the wrapping subscriber can reach them through this operator.
    */
   final DataFlow dataFlow;
   final CollectMetricsFeature collectMetricsFeature;

   CollectMetricsFeature$1(CollectMetricsFeature collectMetricsFeature, DataFlow dataFlow) {
      this.collectMetricsFeature = collectMetricsFeature;
      this.dataFlow = dataFlow;
   }

   public DataSubscriber<ClipboardPage> apply(final DataSubscriber<ClipboardPage> subscriber) {
      // Wraps the subscriber so that operation timings are collected as metrics
      return new CollectMetricsFeature$1$1(this, subscriber, subscriber);
   }
}
