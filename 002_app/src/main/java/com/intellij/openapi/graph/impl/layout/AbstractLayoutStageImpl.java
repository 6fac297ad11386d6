package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;

/**
 * The base of the wrappers of layout stages.
 */
public abstract class AbstractLayoutStageImpl extends GraphBase
{
  public AbstractLayoutStageImpl(Object delegee)
  {
    // The raw object becomes the delegee that equals, hashCode, toString and unwrap use.
    super(delegee);
  }
}
