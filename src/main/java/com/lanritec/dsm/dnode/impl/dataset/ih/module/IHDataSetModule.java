package com.lanritec.dsm.dnode.impl.dataset.ih.module;

import com.google.common.base.Supplier;
import com.google.inject.AbstractModule;
import com.google.inject.Module;
import com.google.inject.Provider;
import com.google.inject.Provides;
import com.google.inject.name.Named;

/** Module of an interaction-history data set. */
public class IHDataSetModule extends AbstractModule {
   public IHDataSetModule(String className, Module clientModule) {
   }

   /** Each get() reads the client module's setting again. */
   @Provides
   @Named("AggregatesOnlyMode")
   Supplier<Boolean> provideAggregatesOnlyModeSupplier(@Named("AggregatesOnlyMode") Provider<Boolean> aggregatesOnlyMode) {
      return aggregatesOnlyMode::get;
   }
}
