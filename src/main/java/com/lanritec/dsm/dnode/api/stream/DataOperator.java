package com.lanritec.dsm.dnode.api.stream;

/** Turns a subscriber of R into a subscriber of T. */
public abstract class DataOperator<T, R> {
   public abstract DataSubscriber<T> apply(DataSubscriber<R> subscriber);
}
