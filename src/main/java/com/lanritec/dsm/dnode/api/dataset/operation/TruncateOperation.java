package com.lanritec.dsm.dnode.api.dataset.operation;

/** Removes all of a data set's records. */
public class TruncateOperation {
}
