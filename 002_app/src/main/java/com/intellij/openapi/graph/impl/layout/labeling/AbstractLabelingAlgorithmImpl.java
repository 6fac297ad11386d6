/*
 * Exposes the AbstractLabelingAlgorithm interface by forwarding every call to one delegate of type
 * P, which is also handed to the AbstractLayoutStageImpl parent, so both classes act on the same
 * object. Arguments of interface types go through GraphBase.unwrap into the delegate's types
 * before each call. Object results come back through GraphBase.wrap and are cast to the declared
 * interface, so callers never see delegate types. Options live only in the delegate: reading one
 * back returns what the delegate holds, not a value kept here.
 */
package com.intellij.openapi.graph.impl.layout.labeling;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.AbstractLayoutStageImpl;
import com.intellij.openapi.graph.layout.LabelCandidate;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.ProfitModel;
import com.intellij.openapi.graph.layout.labeling.AbstractLabelingAlgorithm;

import l.N.H;
import layout.F;
import l.p.c.P;
import layout.c0;
import layout.l9;

public abstract class AbstractLabelingAlgorithmImpl extends AbstractLayoutStageImpl implements AbstractLabelingAlgorithm
{
  /**
   * Typed as P so the labeling-specific delegate methods can be called. The parent gets the same
   * reference, so settings made through either class land on one object.
   */
  private final P _delegee;

  public AbstractLabelingAlgorithmImpl(final P _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public ProfitModel getProfitModel()
  {
    // The delegate's l_5 result is wrapped and cast. If wrap yields something that is not a
    // ProfitModel, the cast throws ClassCastException. setProfitModel writes the model through
    // l(F).
    return (ProfitModel) GraphBase.wrap(this._delegee.l_5(), ProfitModel.class);
  }

  public boolean isMoveInternalNodeLabels()
  {
    return this._delegee.N();
  }

  public void setMoveInternalNodeLabels(boolean _b)
  {
    this._delegee.c(_b);
  }

  public boolean isApplyPostprocessing()
  {
    return this._delegee.v();
  }

  public void setApplyPostprocessing(boolean _b)
  {
    this._delegee.l(_b);
  }

  public boolean isUseAlternativeSideHandling()
  {
    return this._delegee.C();
  }

  public void setUseAlternativeSideHandling(boolean _b)
  {
    this._delegee.N(_b);
  }

  /**
   * The two overlap options are reached through crossed method names. setRemoveNodeOverlaps writes
   * through V(boolean) but getRemoveNodeOverlaps reads through a(). setRemoveEdgeOverlaps writes
   * through a(boolean) but getRemoveEdgeOverlaps reads through V(). Keep each pair matched when
   * editing.
   */
  public void setRemoveNodeOverlaps(boolean _b)
  {
    this._delegee.V(_b);
  }

  public void setRemoveEdgeOverlaps(boolean _b)
  {
    this._delegee.a(_b);
  }

  public boolean getRemoveNodeOverlaps()
  {
    return this._delegee.a();
  }

  public boolean getRemoveEdgeOverlaps()
  {
    return this._delegee.V();
  }

  public void setPlaceNodeLabels(boolean _b)
  {
    this._delegee.v(_b);
  }

  public void setPlaceEdgeLabels(boolean _b)
  {
    this._delegee.T(_b);
  }

  public boolean getPlaceNodeLabels()
  {
    return this._delegee.k();
  }

  public boolean getPlaceEdgeLabels()
  {
    return this._delegee.T();
  }

  public void setSelection(Object _selectionKey)
  {
    // The key is unwrapped only as a plain Object, so any key type is accepted here.
    // getSelectionKey returns the delegate's l_6 value wrapped the same way.
    this._delegee.l(GraphBase.unwrap(_selectionKey, Object.class));
  }

  public Object getSelectionKey()
  {
    return GraphBase.wrap(this._delegee.l_6(), Object.class);
  }

  public boolean isAutoFlippingEnabled()
  {
    return this._delegee.l_7();
  }

  public void setAutoFlippingEnabled(boolean _b)
  {
    this._delegee.C(_b);
  }

  public boolean canLayout(LayoutGraph _layoutGraph)
  {
    // The graph is unwrapped to l9 before the check. A LayoutGraph that does not unwrap to l9
    // fails at the cast before the delegate is reached.
    return this._delegee.canLayout((l9) GraphBase.unwrap(_layoutGraph, l9.class));
  }

  public void doLayout(LayoutGraph _layoutGraph)
  {
    this._delegee.doLayout((l9) GraphBase.unwrap(_layoutGraph, l9.class));
  }

  /**
   * The three label overloads reach different delegate methods. The graph alone goes to c. With a
   * profit selection key it goes to l(l9, Object). With explicit node and edge lists, both
   * unwrapped to H, it goes to l(l9, H, H).
   */
  public void label(LayoutGraph _layoutGraph)
  {
    this._delegee.c((l9) GraphBase.unwrap(_layoutGraph, l9.class));
  }

  public void label(LayoutGraph _layoutGraph, Object _profitSelection)
  {
    this._delegee.l((l9) GraphBase.unwrap(_layoutGraph, l9.class), GraphBase.unwrap(_profitSelection, Object.class));
  }

  public void label(LayoutGraph _layoutGraph, YList _placeNodes, YList _placeEdges)
  {
    this._delegee.l((l9) GraphBase.unwrap(_layoutGraph, l9.class), (H) GraphBase.unwrap(_placeNodes, H.class), (H) GraphBase.unwrap(_placeEdges, H.class));
  }

  public void setProfitModel(ProfitModel _profitModel)
  {
    this._delegee.l((F) GraphBase.unwrap(_profitModel, F.class));
  }

  public double getProfit(LabelCandidate _candidate)
  {
    // The candidate is unwrapped to c0. The double result is primitive, so it is returned without
    // wrapping.
    return this._delegee.l((c0) GraphBase.unwrap(_candidate, c0.class));
  }

  public YList getRects()
  {
    // The delegate's l_11 list is wrapped as a YList. setStoreRects and isStoreRects reach
    // k(boolean) and p() on the same delegate.
    return (YList) GraphBase.wrap(this._delegee.l_11(), YList.class);
  }

  public void setStoreRects(boolean _b)
  {
    this._delegee.k(_b);
  }

  public boolean isStoreRects()
  {
    return this._delegee.p();
  }

  public boolean isEdgeGroupOverlapAllowed()
  {
    // The getter reads c() and the setter writes p(boolean). As with the other options, nothing is
    // cached on this side.
    return this._delegee.c();
  }

  public void setEdgeGroupOverlapAllowed(boolean _b)
  {
    this._delegee.p(_b);
  }
}
