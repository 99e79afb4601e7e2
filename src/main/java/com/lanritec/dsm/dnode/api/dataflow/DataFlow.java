package com.lanritec.dsm.dnode.api.dataflow;

import com.codahale.metrics.MetricRegistry;

/** A data flow, which keeps the metrics of its run. */
public class DataFlow {
   private final MetricRegistry metricRegistry = new MetricRegistry();

   public MetricRegistry getMetricRegistry() {
      return this.metricRegistry;
   }
}
