package com.intellij.openapi.graph.layout.multipage;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.NodeLabelLayout;

public interface ElementInfoManager
{
  /**
   * There is one lookup per element kind: node, edge, and each label layout.
   */
  NodeInfo getNodeInfo(Node _node);

  EdgeInfo getEdgeInfo(Edge _edge);

  NodeLabelInfo getNodeLabelInfo(NodeLabelLayout _nll);

  EdgeLabelInfo getEdgeLabelInfo(EdgeLabelLayout _ell);
}
