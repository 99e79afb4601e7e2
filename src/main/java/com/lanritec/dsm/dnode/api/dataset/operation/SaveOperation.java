package com.lanritec.dsm.dnode.api.dataset.operation;

/** Saves records to a data set; its caller hands it in. */
public interface SaveOperation {
   String getName();
}
