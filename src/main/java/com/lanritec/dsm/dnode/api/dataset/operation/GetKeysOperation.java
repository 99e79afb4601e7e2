package com.lanritec.dsm.dnode.api.dataset.operation;

/** Lists a data set's keys. */
public class GetKeysOperation {
}
