package com.lanritec.dsm.dnode.impl.dataset.ih.module;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.name.Named;

/** Client module over the host's settings. */
public class PrpcDependentModule extends AbstractModule {
   /** Unscoped, so read each time; the system property stands in for the host's setting. */
   @Provides
   @Named("AggregatesOnlyMode")
   Boolean provideAggregatesOnlyMode() {
      return Boolean.getBoolean("AggregatesOnlyMode");
   }
}
