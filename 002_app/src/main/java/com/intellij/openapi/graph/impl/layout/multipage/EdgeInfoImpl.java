/*
 * Read-only adapter over a Y delegate. The id and the represented edge are wrapped on the way out,
 * while the type is a raw byte returned as is.
 */
package com.intellij.openapi.graph.impl.layout.multipage;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.multipage.EdgeInfo;

import layout.N.Y;

public class EdgeInfoImpl extends GraphBase implements EdgeInfo
{
  private final Y _delegee;

  public EdgeInfoImpl(final Y _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public Object getId()
  {
    return GraphBase.wrap(this._delegee.l(), Object.class);
  }

  public byte getType()
  {
    // Primitive byte, so no wrapping is needed. The value comes straight from l_4.
    return this._delegee.l_4();
  }

  public Edge getRepresentedEdge()
  {
    return (Edge) GraphBase.wrap(this._delegee.l_5(), Edge.class);
  }
}
