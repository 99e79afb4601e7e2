package com.lanritec.dsm.dnode.impl.dataset.ih;

/** Reads the distinct subject identifiers of interaction history. */
public class IHBrowseDistinctIdentifiersOperation {
}
