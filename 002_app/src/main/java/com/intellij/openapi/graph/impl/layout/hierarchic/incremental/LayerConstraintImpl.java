/*
 * Exposes a layer constraint's priority by reading and writing it on the wrapped
 * LayerConstraintDelegate, with the int passed through unchanged in both directions.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint;

import graph.layout.hierarchic.incremental.LayerConstraintDelegate;

public class LayerConstraintImpl extends GraphBase implements LayerConstraint
{
  private final LayerConstraintDelegate _delegee;

  public LayerConstraintImpl(final LayerConstraintDelegate delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public int getPriority()
  {
    return _delegee.getPriority();
  }

  public void setPriority(int i)
  {
    _delegee.setPriority(i);
  }
}
