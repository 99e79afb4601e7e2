package com.lanritec.dsm.dnode.api.dataset;

import java.util.Map;

/** A data set and its operations, by name. */
public abstract class AbstractDataSet {
   protected Map<?, ?> supportedOperations;

   /** The operation registered under the name, or null where there is none. */
   public Object getOperation(String name) {
      return this.supportedOperations.get(name);
   }
}
