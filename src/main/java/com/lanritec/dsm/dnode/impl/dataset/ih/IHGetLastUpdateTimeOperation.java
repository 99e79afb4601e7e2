package com.lanritec.dsm.dnode.impl.dataset.ih;

/** Reads the last update time of interaction history. */
public class IHGetLastUpdateTimeOperation {
}
