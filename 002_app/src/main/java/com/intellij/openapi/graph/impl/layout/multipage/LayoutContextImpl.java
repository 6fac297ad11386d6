/*
 * Adapts LayoutContext onto a layout.N.V delegate, the type the element factories above unwrap
 * their context arguments to. It covers creating nodes and edges, adding and removing labels on an
 * owner element, and lookups by page id, proxy id or element. Each method unwraps its arguments,
 * calls the delegate, and wraps any object result back to the interface type. The two remove
 * methods return the delegate's boolean unchanged.
 */
package com.intellij.openapi.graph.impl.layout.multipage;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.multipage.EdgeInfo;
import com.intellij.openapi.graph.layout.multipage.EdgeLabelInfo;
import com.intellij.openapi.graph.layout.multipage.LayoutContext;
import com.intellij.openapi.graph.layout.multipage.MultiPageLayouter;
import com.intellij.openapi.graph.layout.multipage.NodeInfo;
import com.intellij.openapi.graph.layout.multipage.NodeLabelInfo;

import l.N.a;
import layout.T1;
import layout.t;

public class LayoutContextImpl extends GraphBase implements LayoutContext
{
  /**
   * Written fully qualified, as is l.N.V for nodes, because both types share the simple name V.
   */
  private final layout.N.V _delegee;

  public LayoutContextImpl(final layout.N.V _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public Edge createEdge(Node _source, Node _target, Object _representedEdge)
  {
    // Source and target unwrap to l.N.V and the represented edge to a plain Object; the delegate's
    // result is wrapped as an Edge.
    return (Edge) GraphBase.wrap(this._delegee.l((l.N.V) GraphBase.unwrap(_source, l.N.V.class), (l.N.V) GraphBase.unwrap(_target, l.N.V.class), GraphBase.unwrap(_representedEdge, Object.class)), Edge.class);
  }

  public Node createNode(Object _representedNode)
  {
    // Node creation reaches c, while edge creation reaches l. Only the represented node is
    // supplied; the context decides the rest.
    return (Node) GraphBase.wrap(this._delegee.c(GraphBase.unwrap(_representedNode, Object.class)), Node.class);
  }

  public void addNodeLabel(NodeLabelLayout _label, Node _owner)
  {
    // Both add methods call overloads named l. The argument types pick the target: T1 with l.N.V
    // for node labels, t with a for edge labels.
    this._delegee.l((T1) GraphBase.unwrap(_label, T1.class), (l.N.V) GraphBase.unwrap(_owner, l.N.V.class));
  }

  public void addEdgeLabel(EdgeLabelLayout _label, Edge _owner)
  {
    this._delegee.l((t) GraphBase.unwrap(_label, t.class), (a) GraphBase.unwrap(_owner, a.class));
  }

  public boolean removeNodeLabel(NodeLabelLayout _nodeLabel, Node _owner)
  {
    // The boolean comes straight from l_4. The edge variant below reads l_5 with the same argument
    // pattern.
    return this._delegee.l_4((T1) GraphBase.unwrap(_nodeLabel, T1.class), (l.N.V) GraphBase.unwrap(_owner, l.N.V.class));
  }

  public boolean removeEdgeLabel(EdgeLabelLayout _edgeLabel, Edge _owner)
  {
    return this._delegee.l_5((t) GraphBase.unwrap(_edgeLabel, t.class), (a) GraphBase.unwrap(_owner, a.class));
  }

  public LayoutGraph getGraph()
  {
    // Reaches the no-argument l() overload; its result is wrapped and cast to LayoutGraph.
    return (LayoutGraph) GraphBase.wrap(this._delegee.l(), LayoutGraph.class);
  }

  public MultiPageLayouter getLayouter()
  {
    return (MultiPageLayouter) GraphBase.wrap(this._delegee.l_6(), MultiPageLayouter.class);
  }

  public Node getPageNode(Object _pageID)
  {
    // The page id is unwrapped as a plain Object. Pages map to a node through l_7 and to an edge
    // through l_8.
    return (Node) GraphBase.wrap(this._delegee.l_7(GraphBase.unwrap(_pageID, Object.class)), Node.class);
  }

  public Edge getPageEdge(Object _pageID)
  {
    return (Edge) GraphBase.wrap(this._delegee.l_8(GraphBase.unwrap(_pageID, Object.class)), Edge.class);
  }

  public Node getOriginalNode(Object _proxyNodeID)
  {
    // Proxy ids are plain Objects. Nodes resolve through T and edges through c_4.
    return (Node) GraphBase.wrap(this._delegee.T(GraphBase.unwrap(_proxyNodeID, Object.class)), Node.class);
  }

  public Edge getOriginalEdge(Object _proxyEdgeID)
  {
    return (Edge) GraphBase.wrap(this._delegee.c_4(GraphBase.unwrap(_proxyEdgeID, Object.class)), Edge.class);
  }

  public EdgeLabelInfo getEdgeLabelInfo(EdgeLabelLayout _ell)
  {
    // The four info lookups mirror ElementInfoManagerImpl's argument mapping but run against this
    // context's delegate: T1 for node labels, t for edge labels, l.N.V for nodes and a for edges.
    return (EdgeLabelInfo) GraphBase.wrap(this._delegee.l((t) GraphBase.unwrap(_ell, t.class)), EdgeLabelInfo.class);
  }

  public NodeLabelInfo getNodeLabelInfo(NodeLabelLayout _nll)
  {
    return (NodeLabelInfo) GraphBase.wrap(this._delegee.l((T1) GraphBase.unwrap(_nll, T1.class)), NodeLabelInfo.class);
  }

  public NodeInfo getNodeInfo(Node _node)
  {
    return (NodeInfo) GraphBase.wrap(this._delegee.l((l.N.V) GraphBase.unwrap(_node, l.N.V.class)), NodeInfo.class);
  }

  public EdgeInfo getEdgeInfo(Edge _edge)
  {
    return (EdgeInfo) GraphBase.wrap(this._delegee.l((a) GraphBase.unwrap(_edge, a.class)), EdgeInfo.class);
  }
}
