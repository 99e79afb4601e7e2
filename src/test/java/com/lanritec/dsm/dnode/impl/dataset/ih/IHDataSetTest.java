/*
 * Checks the interaction-history data set's operation table, its aggregates-only setting read from
 * a system property, its constructor checks and its class-name equality.
 */
package com.lanritec.dsm.dnode.impl.dataset.ih;

import static org.junit.Assert.*;

import com.lanritec.dsm.dnode.api.dataset.operation.SaveOperation;

import org.junit.Test;

public class IHDataSetTest {
   private final SaveOperation save = () -> "IHSave";
   private final IHDataSet dataSet = new IHDataSet("Data-IH", this.save);

   @Test
   public void offersTheSaveOperationAndTheFixedOperations() {
      // The save operation is registered under its own getName result, so the same instance comes
      // back.
      assertSame(this.save, this.dataSet.getOperation("IHSave"));
      for (String name : "BrowseOperation BrowseByKeysOperation GetNumberOfRecordsOperation GetKeysOperation GetTimePropertyOperation IHBrowseDistinctIdentifiersOperation TruncateOperation".split(" ")) {
         assertEquals(name, this.dataSet.getOperation(name).getClass().getSimpleName());
      }
      // These three keys differ from their classes' simple names, so only the type is checked.
      assertTrue(this.dataSet.getOperation("IHRTGetLastUpdateTime") instanceof IHGetLastUpdateTimeOperation);
      assertTrue(this.dataSet.getOperation("IHGetFirstRecordTime") instanceof IHGetFirstRecordTimeOperation);
      assertTrue(this.dataSet.getOperation("GetLastUnpartitionedRecordTime") instanceof IHGetLastUnpartitionedRecordTimeOperation);
   }

   @Test
   public void aggregatesOnlyModeFollowsTheSetting() {
      // The property is JVM-wide, so it is saved first and restored afterwards; the clear leaves
      // it unset when there was no earlier value.
      String saved = System.getProperty("AggregatesOnlyMode");
      System.setProperty("AggregatesOnlyMode", "true");
      // The same instance follows each change, so the value is read on every call rather than
      // fixed at construction.
      assertTrue(this.dataSet.getAggregatesOnlyMode());
      System.clearProperty("AggregatesOnlyMode");
      assertFalse(this.dataSet.getAggregatesOnlyMode());
      if (saved != null) {
         System.setProperty("AggregatesOnlyMode", saved);
      }
   }

   @Test
   public void blankClassNameOrSaveNamedLikeAFixedKeyFails() {
      assertThrows(IllegalArgumentException.class, () -> new IHDataSet(" ", this.save));
      // A save name equal to a fixed key such as BrowseOperation is rejected rather than replacing
      // that entry.
      assertThrows(IllegalArgumentException.class, () -> new IHDataSet("Data-IH", () -> "BrowseOperation"));
   }

   @Test
   public void equalityGoesByClassName() {
      IHDataSet other = new IHDataSet("Data-IH", () -> "OtherSave");
      // The two are equal despite different save operations, since only the class name counts.
      assertEquals(this.dataSet, other);
      assertEquals(this.dataSet.hashCode(), other.hashCode());
      assertNotEquals(this.dataSet, new IHDataSet("Data-Other", this.save));
   }
}
