package com.lanritec.dsm.dnode.api.dataset.operation;

/** Reads a data set's records. */
public class BrowseOperation {
}
