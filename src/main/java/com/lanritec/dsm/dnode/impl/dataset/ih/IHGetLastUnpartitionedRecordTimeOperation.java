package com.lanritec.dsm.dnode.impl.dataset.ih;

/** Reads the time of the last unpartitioned interaction-history record. */
public class IHGetLastUnpartitionedRecordTimeOperation {
}
