/*
 * A data set over the interaction-history class given by name. The constructor builds a Guice
 * injector from the client module plus an IHDataSetModule for that class. From it, it takes the
 * read, count, key, time and truncate operations and a named Boolean supplier for aggregates-only
 * mode. These are registered by lookup name next to the caller's save operation. Identity, hashing
 * and string form depend on className alone.
 */
package com.lanritec.dsm.dnode.impl.dataset.ih;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;
import com.lanritec.dsm.dnode.api.dataset.AbstractDataSet;
import com.lanritec.dsm.dnode.api.dataset.operation.BrowseByKeysOperation;
import com.lanritec.dsm.dnode.api.dataset.operation.BrowseOperation;
import com.lanritec.dsm.dnode.api.dataset.operation.GetKeysOperation;
import com.lanritec.dsm.dnode.api.dataset.operation.GetNumberOfRecordsOperation;
import com.lanritec.dsm.dnode.api.dataset.operation.GetTimePropertyOperation;
import com.lanritec.dsm.dnode.api.dataset.operation.SaveOperation;
import com.lanritec.dsm.dnode.api.dataset.operation.TruncateOperation;
import com.lanritec.dsm.dnode.impl.dataset.ih.module.IHDataSetModule;
import com.lanritec.dsm.dnode.impl.dataset.ih.module.PrpcDependentModule;

import org.apache.commons.lang.StringUtils;

public class IHDataSet extends AbstractDataSet {
   public static final String PYSUBJECTID = "pySubjectID";
   public static final String PYSUBJECTTYPE = "pySubjectType";
   public static final String PXOUTCOMETIME = "pxOutcomeTime";
   public static final String AGGREGATESONLYMODE_READ_NOT_SUPPORTED = "When AggregatesOnlyMode is true, reading data from pxInteractionHistory is not supported.";
   public static final String AGGREGATESONLYMODE_WRITE_NOT_SUPPORTED = "When AggregatesOnlyMode is true, writing data to pxInteractionHistory is not supported.";
   /**
    * Subject ID and subject type together form the partition key.
    */
   public static final Iterable<String> PARTITIONKEYS = ImmutableList.of(PYSUBJECTID, PYSUBJECTTYPE);
   private final String className;
   /**
    * Read through the supplier on every getAggregatesOnlyMode call rather than captured once at
    * construction.
    */
   private final Supplier<Boolean> aggregatesOnlyModeSupplier;

   public IHDataSet(String className, SaveOperation saveOperation) {
      // The public constructor always uses PrpcDependentModule. The package-private one accepts
      // any module in its place.
      this(className, saveOperation, new PrpcDependentModule());
   }

   IHDataSet(String className, SaveOperation saveOperation, Module clientModule) {
      // isNotBlank rejects null, empty and whitespace-only names, so these fail with
      // IllegalArgumentException before any injector is built.
      Preconditions.checkArgument(StringUtils.isNotBlank(className));
      this.className = className;
      // clientModule goes both to the injector and into IHDataSetModule.
      Injector injector = Guice.createInjector(clientModule, new IHDataSetModule(className, clientModule));
      // The anonymous TypeLiteral subclass keeps the generic type Supplier<Boolean>. The name
      // qualifier selects the aggregates-only binding.
      this.aggregatesOnlyModeSupplier = injector.getInstance(Key.get(new TypeLiteral<Supplier<Boolean>>() {
      }, Names.named("AggregatesOnlyMode")));
      // There are eleven entries: the save operation under its own getName() and ten fixed keys.
      // Some keys differ from the class names, such as "IHRTGetLastUpdateTime" for
      // IHGetLastUpdateTimeOperation. Callers must use the key. ImmutableMap build rejects
      // duplicate keys, so a save operation named, for example, "BrowseOperation" makes
      // construction throw.
      this.supportedOperations = ImmutableMap.builder().put(saveOperation.getName(), saveOperation).put("BrowseOperation", injector.getInstance(BrowseOperation.class)).put("BrowseByKeysOperation", injector.getInstance(BrowseByKeysOperation.class)).put("GetNumberOfRecordsOperation", injector.getInstance(GetNumberOfRecordsOperation.class)).put("GetKeysOperation", injector.getInstance(GetKeysOperation.class)).put("GetTimePropertyOperation", injector.getInstance(GetTimePropertyOperation.class)).put("IHBrowseDistinctIdentifiersOperation", injector.getInstance(IHBrowseDistinctIdentifiersOperation.class)).put("IHRTGetLastUpdateTime", injector.getInstance(IHGetLastUpdateTimeOperation.class)).put("TruncateOperation", injector.getInstance(TruncateOperation.class)).put("IHGetFirstRecordTime", injector.getInstance(IHGetFirstRecordTimeOperation.class)).put("GetLastUnpartitionedRecordTime", injector.getInstance(IHGetLastUnpartitionedRecordTimeOperation.class)).build();
   }

   public boolean getAggregatesOnlyMode() {
      // If the supplier returns null, unboxing it throws NullPointerException.
      return this.aggregatesOnlyModeSupplier.get();
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper(this).add("className", this.className).toString();
   }

   @Override
   public int hashCode() {
      // This hash matches equals, which also compares only className.
      return Objects.hashCode(this.className);
   }

   @Override
   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj == null) {
         return false;
      } else if(this.getClass() != obj.getClass()) {
         return false;
      } else {
         IHDataSet other = (IHDataSet)obj;
         // Two data sets with the same className but different save operations compare equal.
         return Objects.equal(this.className, other.className);
      }
   }

}
