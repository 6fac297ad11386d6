/*
 * Adapts GreedyMISLabeling onto a J delegate and hands it to MISLabelingAlgorithmImpl, which
 * forwards every inherited call to that same object.
 */
package com.intellij.openapi.graph.impl.layout.labeling;

import com.intellij.openapi.graph.layout.labeling.GreedyMISLabeling;

import l.p.c.J;

public class GreedyMISLabelingImpl extends MISLabelingAlgorithmImpl implements GreedyMISLabeling
{
  private final J _delegee;

  public GreedyMISLabelingImpl(final J _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }
}
