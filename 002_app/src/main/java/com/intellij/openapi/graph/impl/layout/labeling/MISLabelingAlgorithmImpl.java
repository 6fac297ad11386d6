/*
 * Adds the MIS-specific options to the shared labeling adapter by forwarding them to an m
 * delegate. This is the same object the constructor hands on to AbstractLabelingAlgorithmImpl.
 * Every value here is primitive, so these methods pass values straight through with no wrapping.
 */
package com.intellij.openapi.graph.impl.layout.labeling;

import com.intellij.openapi.graph.layout.labeling.MISLabelingAlgorithm;

import l.p.c.m;

public abstract class MISLabelingAlgorithmImpl extends AbstractLabelingAlgorithmImpl implements MISLabelingAlgorithm
{
  private final m _delegee;

  public MISLabelingAlgorithmImpl(final m _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public double getCustomProfitModelRatio()
  {
    return this._delegee.l_9();
  }

  public void setCustomProfitModelRatio(double _v)
  {
    this._delegee.l(_v);
  }

  public byte getOptimizationStrategy()
  {
    // The strategy is a raw byte passed through unchanged both ways; no range check happens on
    // this side.
    return this._delegee.l_10();
  }

  public void setOptimizationStrategy(byte _optimizationStrategy)
  {
    this._delegee.l(_optimizationStrategy);
  }

  /**
   * Reaches the same delegate methods as the inherited version: V(boolean) to set and a() to get.
   * The only difference is that the call goes through the m-typed field instead of the P-typed
   * one.
   */
  @Override
  public void setRemoveNodeOverlaps(boolean _b)
  {
    this._delegee.V(_b);
  }

  @Override
  public boolean getRemoveNodeOverlaps()
  {
    return this._delegee.a();
  }

  @Override
  public void setRemoveEdgeOverlaps(boolean _b)
  {
    this._delegee.a(_b);
  }

  @Override
  public boolean getRemoveEdgeOverlaps()
  {
    return this._delegee.V();
  }

  public boolean isAmbiguityReductionEnabled()
  {
    return this._delegee.B();
  }

  public void setAmbiguityReductionEnabled(boolean _b)
  {
    this._delegee.B(_b);
  }
}
