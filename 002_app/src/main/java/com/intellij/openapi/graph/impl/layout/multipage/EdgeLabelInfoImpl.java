/*
 * Read-only adapter over an o delegate that exposes only an id, wrapping the delegate's l() result
 * as an Object for callers.
 */
package com.intellij.openapi.graph.impl.layout.multipage;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.multipage.EdgeLabelInfo;

import layout.N.o;

public class EdgeLabelInfoImpl extends GraphBase implements EdgeLabelInfo
{
  private final o _delegee;

  public EdgeLabelInfoImpl(final o _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public Object getId()
  {
    return GraphBase.wrap(this._delegee.l(), Object.class);
  }
}
