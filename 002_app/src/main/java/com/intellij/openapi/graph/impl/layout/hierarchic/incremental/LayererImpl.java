/*
 * Forwards layer assignment to a LayererDelegate. It unwraps the LayoutGraph to ChartModel, the
 * Layers to LayersDelegate and the LayoutDataProvider to LayoutDataProviderDelegate; any result is
 * left in the delegate's objects.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layerer;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layers;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayoutDataProvider;

import layout.ChartModel;
import graph.layout.hierarchic.incremental.LayererDelegate;
import graph.layout.hierarchic.incremental.LayersDelegate;
import graph.layout.hierarchic.incremental.LayoutDataProviderDelegate;

public class LayererImpl extends GraphBase implements Layerer
{
  private final LayererDelegate _delegee;

  public LayererImpl(final LayererDelegate delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public void assignLayers(LayoutGraph layoutGraph, Layers layers, LayoutDataProvider layoutDataProvider)
  {
    // The order here is graph, layers, provider, unlike the merger's graph, provider, layers. The
    // unwrapped values follow the delegate's own parameter order.
    _delegee.assignLayers((ChartModel) GraphBase.unwrap(layoutGraph, ChartModel.class), (LayersDelegate) GraphBase.unwrap(layers, LayersDelegate.class), (LayoutDataProviderDelegate) GraphBase.unwrap(layoutDataProvider, LayoutDataProviderDelegate.class));
  }
}
