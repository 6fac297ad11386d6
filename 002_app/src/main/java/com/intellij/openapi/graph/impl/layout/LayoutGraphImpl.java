package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;

/**
 * The wrapper of a layout graph.
 */
public class LayoutGraphImpl extends GraphBase implements LayoutGraph
{
  public LayoutGraphImpl(Object delegee)
  {
    // This public Object constructor is the one GraphBase.create finds reflectively for
    // LayoutGraph, so any raw object is accepted.
    super(delegee);
  }
}
