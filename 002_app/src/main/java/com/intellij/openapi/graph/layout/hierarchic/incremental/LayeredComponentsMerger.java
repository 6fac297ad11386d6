package com.intellij.openapi.graph.layout.hierarchic.incremental;

import com.intellij.openapi.graph.layout.LayoutGraph;

public interface LayeredComponentsMerger
{
  /**
   * Two Layers arguments are taken, in the order this signature gives.
   */
  void merge(LayoutGraph layoutGraph, LayoutDataProvider layoutDataProvider, Layers layers, Layers layers1);
}
