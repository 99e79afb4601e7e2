package com.lanritec.dsm.dnode.api.dataset.operation;

/** Reads a time property of a data set. */
public class GetTimePropertyOperation {
}
