package com.intellij.openapi.graph.layout.labeling;

public interface MISLabelingAlgorithm extends AbstractLabelingAlgorithm
{
  double getCustomProfitModelRatio();

  void setCustomProfitModelRatio(double _v);

  /**
   * The strategy is a byte code whose values are not listed here.
   */
  byte getOptimizationStrategy();

  void setOptimizationStrategy(byte _optimizationStrategy);

  boolean isAmbiguityReductionEnabled();

  void setAmbiguityReductionEnabled(boolean _b);
}
