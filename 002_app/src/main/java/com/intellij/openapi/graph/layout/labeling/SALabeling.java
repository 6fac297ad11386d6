package com.intellij.openapi.graph.layout.labeling;

public interface SALabeling extends MISLabelingAlgorithm
{
  boolean isDeterministicModeEnabled();

  void setDeterministicModeEnabled(boolean _b);

  /**
   * This pairs with getMaximalDuration, which returns the same long.
   */
  void setMaximalDuration(long _milliseconds);

  long getMaximalDuration();
}
