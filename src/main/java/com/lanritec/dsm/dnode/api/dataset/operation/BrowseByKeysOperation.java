package com.lanritec.dsm.dnode.api.dataset.operation;

/** Reads a data set's records by their keys. */
public class BrowseByKeysOperation {
}
