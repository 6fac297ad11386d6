package com.intellij.openapi.graph.layout.multipage;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.YList;

public interface ElementFactory
{
  /**
   * Every factory method takes the LayoutContext first, and represented elements are typed Object.
   */
  Node createConnectorNode(LayoutContext _context, YList _representedEdges, Object _representedNode);

  Node createProxyReferenceNode(LayoutContext _context, Object _representedNode);

  Node createProxyNode(LayoutContext _context, Object _representedNode);

  Edge createConnectorEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge, boolean _selfLoopBends);

  Edge createProxyReferenceEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge);

  /**
   * Unlike createProxyReferenceEdge, this also takes the represented edge's id.
   */
  Edge createProxyEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge, Object _representedEdgeId);
}
