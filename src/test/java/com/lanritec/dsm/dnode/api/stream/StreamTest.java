/*
 * Exercises the channel subscriber and the metrics wrapper: order through a one-slot queue across
 * threads, unsubscribe on pending notifications, shared unsubscription, and signals sent while the
 * thread is interrupted. JUnit builds a new instance for each test, so each test gets its own
 * unbounded queue, subscriber and flow.
 */
package com.lanritec.dsm.dnode.api.stream;

import static org.junit.Assert.*;

import com.lanritec.dsm.dnode.api.dataflow.DataFlow;
import com.lanritec.dsm.dnode.api.dataflow.operation.feature.CollectMetricsFeature;
import com.lanritec.dsm.dnode.api.stream.DataObservables.Notification;
import com.lanritec.pegarules.pub.clipboard.ClipboardPage;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;

public class StreamTest {
   private final BlockingQueue<Notification<ClipboardPage>> queue = new LinkedBlockingQueue<>();
   private final DataSubscriber<ClipboardPage> subscriber = DataObservables.channelSubscriber(this.queue);
   private final DataFlow dataFlow = new DataFlow();

   @Test(timeout = 10000)
   public void signalsPassTheMetricsWrapperAndABoundedQueueInOrder() throws Exception {
      BlockingQueue<Notification<ClipboardPage>> bounded = new ArrayBlockingQueue<>(1);
      // The test expects all four signals to arrive in order despite the one-slot queue.
      DataSubscriber<ClipboardPage> producer = new CollectMetricsFeature("Browse").apply(this.dataFlow).apply(DataObservables.channelSubscriber(bounded));
      ClipboardPage[] pages = {new ClipboardPage(), new ClipboardPage()};
      Exception error = new Exception();
      new Thread(() -> {
         producer.onNext(null, pages[0]);
         producer.onNext(null, pages[1]);
         // onCompleted follows onError here, and the test expects it to be queued as well.
         producer.onError(null, error);
         producer.onCompleted(null);
      }).start();
      assertSame(pages[0], bounded.take().getValue());
      assertSame(pages[1], bounded.take().getValue());
      assertSame(error, bounded.take().getError());
      assertEquals(Notification.Kind.COMPLETED, bounded.take().getKind());
      // Two, one per onNext; the error and the completion pass through untimed.
      assertEquals(2, this.dataFlow.getMetricRegistry().timer("Browse").getCount());
   }

   @Test
   public void unsubscribeDiscardsPendingNotificationsAndCompletes() {
      this.subscriber.onNext(null, new ClipboardPage());
      this.subscriber.onNext(null, new ClipboardPage());
      // Two NEXT notifications are pending; the test expects unsubscribe to drop them and leave a
      // single COMPLETED.
      this.subscriber.unsubscribe(null);
      assertEquals(1, this.queue.size());
      assertEquals(Notification.Kind.COMPLETED, this.queue.peek().getKind());
      assertTrue(this.subscriber.isUnsubscribed());
   }

   @Test
   public void unsubscribingTheMetricsWrapperEndsTheWrappedSubscription() {
      // The test expects the wrapper to share the inner subscriber's unsubscribed flag.
      new CollectMetricsFeature("Browse").apply(this.dataFlow).apply(this.subscriber).unsubscribe(null);
      assertTrue(this.subscriber.isUnsubscribed());
   }

   @Test
   public void interruptedThreadDropsSignals() {
      // With the interrupt flag set, the test expects the signal to be dropped rather than queued.
      // Thread.interrupted then clears the flag so it does not carry into later tests on this
      // thread.
      Thread.currentThread().interrupt();
      this.subscriber.onNext(null, new ClipboardPage());
      Thread.interrupted();
      assertTrue(this.queue.isEmpty());
   }
}
