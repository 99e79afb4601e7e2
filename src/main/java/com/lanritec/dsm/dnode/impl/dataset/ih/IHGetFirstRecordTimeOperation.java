package com.lanritec.dsm.dnode.impl.dataset.ih;

/** Reads the time of the first interaction-history record. */
public class IHGetFirstRecordTimeOperation {
}
