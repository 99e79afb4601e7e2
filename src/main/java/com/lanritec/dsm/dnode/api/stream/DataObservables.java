package com.lanritec.dsm.dnode.api.stream;

import java.util.concurrent.BlockingQueue;

/** Signals as notifications, handed on through a blocking queue. */
public final class DataObservables {
   /** A subscriber that puts each signal on the channel. */
   public static <R> DataSubscriber<R> channelSubscriber(BlockingQueue<Notification<R>> channel) {
      return new ChannelSubscriber<>(channel);
   }

   /** One signal: a next value, an error or the completion. */
   public static final class Notification<R> {
      public enum Kind { NEXT, ERROR, COMPLETED }

      private final Kind kind;
      private final R value;
      private final Throwable error;

      private Notification(Kind kind, R value, Throwable error) {
         this.kind = kind;
         this.value = value;
         this.error = error;
      }

      public static <R> Notification<R> createOnNext(R value) {
         return new Notification<>(Kind.NEXT, value, null);
      }

      public static <R> Notification<R> createOnError(Throwable error) {
         return new Notification<>(Kind.ERROR, null, error);
      }

      public static <R> Notification<R> createOnCompleted() {
         return new Notification<>(Kind.COMPLETED, null, null);
      }

      public Kind getKind() {
         return this.kind;
      }

      public R getValue() {
         return this.value;
      }

      public Throwable getError() {
         return this.error;
      }
   }
}
