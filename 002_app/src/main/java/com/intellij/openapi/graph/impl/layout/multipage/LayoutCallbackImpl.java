/*
 * Forwards the layoutDone notification to a delegate of type layout.N.m, first unwrapping the
 * MultiPageLayout to c_2. Nothing is returned or stored.
 */
package com.intellij.openapi.graph.impl.layout.multipage;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.multipage.LayoutCallback;
import com.intellij.openapi.graph.layout.multipage.MultiPageLayout;

import layout.N.c_2;
import layout.N.m;

public class LayoutCallbackImpl extends GraphBase implements LayoutCallback
{
  private final m _delegee;

  public LayoutCallbackImpl(final m _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public void layoutDone(MultiPageLayout _multiPage)
  {
    this._delegee.l((c_2) GraphBase.unwrap(_multiPage, c_2.class));
  }
}
