/*
 * Builds an interaction-history data set from the arguments and prints the class behind each
 * operation name. A second thread then pushes the given number of pages through the metrics
 * wrapper into a two-slot queue. Meanwhile the main thread prints each signal kind until it sees a
 * non-NEXT one, then prints the timer's count.
 */
package com.lanritec.dsm.dnode;

import com.lanritec.dsm.dnode.api.dataflow.DataFlow;
import com.lanritec.dsm.dnode.api.dataflow.operation.feature.CollectMetricsFeature;
import com.lanritec.dsm.dnode.api.stream.DataObservables;
import com.lanritec.dsm.dnode.api.stream.DataObservables.Notification;
import com.lanritec.dsm.dnode.api.stream.DataSubscriber;
import com.lanritec.dsm.dnode.impl.dataset.ih.IHDataSet;
import com.lanritec.pegarules.pub.clipboard.ClipboardPage;

import java.util.concurrent.ArrayBlockingQueue;

/** Example caller; arguments: class name, save operation name, operation name, number of pages. */
public class Example {
   public static void main(String[] args) throws InterruptedException {
      IHDataSet dataSet = new IHDataSet(args[0], () -> args[1]);
      System.out.println(dataSet);
      // Every name here must have a registered operation, since getClass is called on the result;
      // the save name from args[1] comes first.
      for (String key : (args[1] + " BrowseOperation BrowseByKeysOperation GetNumberOfRecordsOperation GetKeysOperation GetTimePropertyOperation"
            + " IHBrowseDistinctIdentifiersOperation IHRTGetLastUpdateTime TruncateOperation IHGetFirstRecordTime GetLastUnpartitionedRecordTime").split(" ")) {
         System.out.println(key + ": " + dataSet.getOperation(key).getClass().getName());
      }
      System.out.println("AggregatesOnlyMode: " + dataSet.getAggregatesOnlyMode());
      DataFlow dataFlow = new DataFlow();
      ArrayBlockingQueue<Notification<ClipboardPage>> queue = new ArrayBlockingQueue<>(2);
      DataSubscriber<ClipboardPage> subscriber = new CollectMetricsFeature(args[2]).apply(dataFlow).apply(DataObservables.channelSubscriber(queue));
      new Thread(() -> {
         // args[3] is parsed on each pass, and a non-number throws NumberFormatException on the
         // producer thread.
         for (int i = 0; i < Integer.parseInt(args[3]); i++) {
            subscriber.onNext(null, new ClipboardPage());
         }
         subscriber.onCompleted(null);
      }).start();
      Notification.Kind kind;
      do {
         kind = queue.take().getKind();
         System.out.println(kind);
      } while (kind == Notification.Kind.NEXT);
      // For the args Data-IH IHSave Browse 3, the loop prints NEXT three times and then COMPLETED,
      // and the count is expected to be 3, one per timed onNext.
      System.out.println(args[2] + " count: " + dataFlow.getMetricRegistry().timer(args[2]).getCount());
   }
}
