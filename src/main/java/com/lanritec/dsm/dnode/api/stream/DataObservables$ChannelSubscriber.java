/*
 * Turns push-style callbacks into Notification objects placed on a shared blocking queue, so
 * another thread can take them in arrival order. A put blocks while the queue is full. Every
 * callback does nothing once the calling thread is interrupted. An interrupt raised during a put
 * restores the thread's flag and is routed to the error path.
 */
package com.lanritec.dsm.dnode.api.stream;

import com.google.common.base.Throwables;
import com.lanritec.pegarules.pub.runtime.PublicAPI;

import java.util.concurrent.BlockingQueue;

class ChannelSubscriber<R> extends DataSubscriber<R> {
   private final BlockingQueue<DataObservables.Notification<R>> channel;

   public ChannelSubscriber(BlockingQueue<DataObservables.Notification<R>> channel) {
      this.channel = channel;
   }

   public void onNext(PublicAPI api, R next) {
      // The interrupt check makes an interrupted producer drop values silently instead of blocking
      // on put.
      if(!Thread.currentThread().isInterrupted()) {
         try {
            this.channel.put(DataObservables.Notification.createOnNext(next));
         } catch (InterruptedException e) {
            // With the flag restored, the following onError call sees an interrupted thread and
            // skips its own put. So no error notification reaches the queue.
            Thread.currentThread().interrupt();
            this.onError(api, e);
         }
      }

   }

   public void onError(PublicAPI api, Throwable t) {
      if(!Thread.currentThread().isInterrupted()) {
         try {
            this.channel.put(DataObservables.Notification.createOnError(t));
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // The put was itself the error path, so the interrupt is rethrown unchecked instead of
            // being queued.
            Throwables.propagate(e);
         }
      }

   }

   public void onCompleted(PublicAPI api) {
      if(!Thread.currentThread().isInterrupted()) {
         try {
            this.channel.put(DataObservables.Notification.createOnCompleted());
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            this.onError(api, e);
         }
      }

   }

   @Override
   public void unsubscribe(PublicAPI api) {
      if(!Thread.currentThread().isInterrupted()) {
         super.unsubscribe(api);
         // Notifications not yet taken are dropped, and onCompleted then queues a completion
         // marker.
         this.channel.clear();
         this.onCompleted(api);
      }

   }
}
