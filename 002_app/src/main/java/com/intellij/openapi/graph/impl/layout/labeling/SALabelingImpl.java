/*
 * Adds a deterministic-mode flag and a maximal duration to the MIS adapter, forwarding both to an
 * A delegate that is also handed to the parent.
 */
package com.intellij.openapi.graph.impl.layout.labeling;

import com.intellij.openapi.graph.layout.labeling.SALabeling;

import l.p.c.A;

public class SALabelingImpl extends MISLabelingAlgorithmImpl implements SALabeling
{
  private final A _delegee;

  public SALabelingImpl(final A _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public boolean isDeterministicModeEnabled()
  {
    return this._delegee.q();
  }

  public void setDeterministicModeEnabled(boolean _b)
  {
    this._delegee.e(_b);
  }

  public void setMaximalDuration(long _milliseconds)
  {
    // The long is passed unchanged; its unit is milliseconds per the parameter name. No bounds
    // check is made here.
    this._delegee.l(_milliseconds);
  }

  public long getMaximalDuration()
  {
    return this._delegee.l_16();
  }
}
