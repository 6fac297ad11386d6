package com.intellij.openapi.graph.layout.hierarchic.incremental;

import com.intellij.openapi.graph.layout.LayoutGraph;

public interface Layerer
{
  /**
   * The graph comes first here, unlike LayeredComponentsMerger.merge, where LayoutDataProvider
   * precedes the layers.
   */
  void assignLayers(LayoutGraph layoutGraph, Layers layers, LayoutDataProvider layoutDataProvider);
}
