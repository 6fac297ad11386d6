package com.intellij.openapi.graph.layout.labeling;

import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.layout.LabelCandidate;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.ProfitModel;

public interface AbstractLabelingAlgorithm
{
  ProfitModel getProfitModel();

  boolean isMoveInternalNodeLabels();

  void setMoveInternalNodeLabels(boolean _b);

  boolean isApplyPostprocessing();

  void setApplyPostprocessing(boolean _b);

  boolean isUseAlternativeSideHandling();

  void setUseAlternativeSideHandling(boolean _b);

  void setRemoveNodeOverlaps(boolean _b);

  void setRemoveEdgeOverlaps(boolean _b);

  /**
   * Here getters use a get prefix instead of is, unlike the other boolean properties.
   */
  boolean getRemoveNodeOverlaps();

  boolean getRemoveEdgeOverlaps();

  void setPlaceNodeLabels(boolean _b);

  void setPlaceEdgeLabels(boolean _b);

  boolean getPlaceNodeLabels();

  boolean getPlaceEdgeLabels();

  /**
   * setSelection pairs with getSelectionKey; the two names differ.
   */
  void setSelection(Object _selectionKey);

  Object getSelectionKey();

  boolean isAutoFlippingEnabled();

  void setAutoFlippingEnabled(boolean _b);

  boolean canLayout(LayoutGraph _layoutGraph);

  void doLayout(LayoutGraph _layoutGraph);

  void label(LayoutGraph _layoutGraph);

  void label(LayoutGraph _layoutGraph, Object _profitSelection);

  /**
   * There are three label overloads: graph only, graph with profit selection, and graph with node
   * and edge lists.
   */
  void label(LayoutGraph _layoutGraph, YList _placeNodes, YList _placeEdges);

  void setProfitModel(ProfitModel _profitModel);

  double getProfit(LabelCandidate _candidate);

  YList getRects();

  void setStoreRects(boolean _b);

  boolean isStoreRects();

  boolean isEdgeGroupOverlapAllowed();

  void setEdgeGroupOverlapAllowed(boolean _b);
}
