/*
 * Forwards merging of layered components to a LayeredComponentsMergerDelegate. The public
 * LayoutGraph, LayoutDataProvider and Layers arguments are unwrapped to ChartModel,
 * LayoutDataProviderDelegate and LayersDelegate, and the void call's effects stay with the
 * delegate.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayeredComponentsMerger;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layers;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayoutDataProvider;

import layout.ChartModel;
import graph.layout.hierarchic.incremental.LayeredComponentsMergerDelegate;
import graph.layout.hierarchic.incremental.LayersDelegate;
import graph.layout.hierarchic.incremental.LayoutDataProviderDelegate;

public class LayeredComponentsMergerImpl extends GraphBase implements LayeredComponentsMerger
{
  private final LayeredComponentsMergerDelegate _delegee;

  public LayeredComponentsMergerImpl(final LayeredComponentsMergerDelegate delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public void merge(LayoutGraph layoutGraph, LayoutDataProvider layoutDataProvider, Layers layers, Layers layers1)
  {
    // Both Layers arguments are unwrapped the same way and keep their positions. Passing layers
    // and layers1 in swapped order would swap them at the delegate too.
    _delegee.merge((ChartModel) GraphBase.unwrap(layoutGraph, ChartModel.class), (LayoutDataProviderDelegate) GraphBase.unwrap(layoutDataProvider, LayoutDataProviderDelegate.class), (LayersDelegate) GraphBase.unwrap(layers, LayersDelegate.class), (LayersDelegate) GraphBase.unwrap(layers1, LayersDelegate.class));
  }
}
