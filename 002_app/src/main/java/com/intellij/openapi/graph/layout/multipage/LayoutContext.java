package com.intellij.openapi.graph.layout.multipage;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.NodeLabelLayout;

/**
 * Page and proxy ids are typed Object, so the compiler does not check which kind of id a lookup
 * receives.
 */
public interface LayoutContext
{
  Edge createEdge(Node _source, Node _target, Object _representedEdge);

  Node createNode(Object _representedNode);

  void addNodeLabel(NodeLabelLayout _label, Node _owner);

  void addEdgeLabel(EdgeLabelLayout _label, Edge _owner);

  boolean removeNodeLabel(NodeLabelLayout _nodeLabel, Node _owner);

  boolean removeEdgeLabel(EdgeLabelLayout _edgeLabel, Edge _owner);

  LayoutGraph getGraph();

  MultiPageLayouter getLayouter();

  Node getPageNode(Object _pageID);

  Edge getPageEdge(Object _pageID);

  /**
   * getOriginalNode and getOriginalEdge take proxy ids, while getNodeInfo and getEdgeInfo take the
   * Node or Edge itself.
   */
  Node getOriginalNode(Object _proxyNodeID);

  Edge getOriginalEdge(Object _proxyEdgeID);

  EdgeLabelInfo getEdgeLabelInfo(EdgeLabelLayout _ell);

  NodeLabelInfo getNodeLabelInfo(NodeLabelLayout _nll);

  NodeInfo getNodeInfo(Node _node);

  EdgeInfo getEdgeInfo(Edge _edge);
}
