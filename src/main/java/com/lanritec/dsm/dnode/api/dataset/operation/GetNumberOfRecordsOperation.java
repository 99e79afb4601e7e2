package com.lanritec.dsm.dnode.api.dataset.operation;

/** Counts a data set's records. */
public class GetNumberOfRecordsOperation {
}
