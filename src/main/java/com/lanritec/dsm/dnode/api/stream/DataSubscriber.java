/*
 * Base for stream subscribers: subclasses handle the three signals, and this class keeps only the
 * unsubscribed flag. A subscriber built from another shares that AtomicBoolean, so unsubscribing
 * any of them marks all of them, and the flag is never cleared once set.
 */
package com.lanritec.dsm.dnode.api.stream;

import com.lanritec.pegarules.pub.runtime.PublicAPI;

import java.util.concurrent.atomic.AtomicBoolean;

/** Receives a stream's signals; its subscription is an unsubscribed flag that it may share. */
public abstract class DataSubscriber<R> {
   private final AtomicBoolean unsubscribed;

   protected DataSubscriber() {
      this.unsubscribed = new AtomicBoolean();
   }

   protected DataSubscriber(DataSubscriber<?> subscriber) {
      this.unsubscribed = subscriber.unsubscribed;
   }

   public abstract void onNext(PublicAPI api, R next);

   public abstract void onError(PublicAPI api, Throwable t);

   public abstract void onCompleted(PublicAPI api);

   public void unsubscribe(PublicAPI api) {
      this.unsubscribed.set(true);
   }

   public boolean isUnsubscribed() {
      return this.unsubscribed.get();
   }
}
