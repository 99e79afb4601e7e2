/*
 * Wraps a subscriber of pages so that each onNext runs inside a Dropwizard timer named after the
 * feature's operation name in the data flow's registry, while onError and onCompleted pass
 * straight through untimed. The super call shares the unsubscribed flag of the shared argument.
 */
package com.lanritec.dsm.dnode.api.dataflow.operation.feature;

import com.codahale.metrics.Timer;
import com.lanritec.dsm.dnode.api.stream.DataSubscriber;
import com.lanritec.pegarules.pub.clipboard.ClipboardPage;
import com.lanritec.pegarules.pub.runtime.PublicAPI;

/** Shares the wrapped subscriber's subscription and times its onNext. */
class CollectMetricsFeature$1$1 extends DataSubscriber<ClipboardPage> {
   final CollectMetricsFeature$1 operator;
   private final DataSubscriber<ClipboardPage> subscriber;

   CollectMetricsFeature$1$1(CollectMetricsFeature$1 operator, DataSubscriber<?> shared, DataSubscriber<ClipboardPage> subscriber) {
      super(shared);
      this.operator = operator;
      this.subscriber = subscriber;
   }

   public void onNext(PublicAPI api, ClipboardPage next) {
      // timer(name) returns the registry's timer for that name and creates it on first use, so
      // wrappers of one operation in a flow add to one count.
      Timer.Context context = this.operator.dataFlow.getMetricRegistry().timer(this.operator.collectMetricsFeature.getOperationName()).time();
      try {
         this.subscriber.onNext(api, next);
      } finally {
         // Stopped in finally, so an onNext that throws is still timed and counted.
         context.stop();
      }
   }

   public void onError(PublicAPI api, Throwable t) {
      this.subscriber.onError(api, t);
   }

   public void onCompleted(PublicAPI api) {
      this.subscriber.onCompleted(api);
   }
}
