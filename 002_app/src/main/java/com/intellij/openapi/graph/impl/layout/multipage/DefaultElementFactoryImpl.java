/*
 * Adapts DefaultElementFactory onto an e delegate. Each create method unwraps its LayoutContext to
 * layout.N.V, its nodes to l.N.V and its represented elements or ids to plain Object. It then
 * calls the delegate and wraps the returned element as Node or Edge. Five of the six methods call
 * delegate overloads named l, so Java overload resolution picks the target by argument count and
 * types. createProxyNode is the only one that reaches c.
 */
package com.intellij.openapi.graph.impl.layout.multipage;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.multipage.DefaultElementFactory;
import com.intellij.openapi.graph.layout.multipage.LayoutContext;

import l.N.H;
import layout.N.e;

public class DefaultElementFactoryImpl extends GraphBase implements DefaultElementFactory
{
  private final e _delegee;

  public DefaultElementFactoryImpl(final e _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  /**
   * Five arguments ending in a boolean select a different l overload than createProxyEdge, whose
   * fifth argument is an Object id. Changing either parameter list can bind the call to another
   * overload.
   */
  public Edge createConnectorEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge, boolean _selfLoopBends)
  {
    return (Edge) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), (l.N.V) GraphBase.unwrap(_source, l.N.V.class), (l.N.V) GraphBase.unwrap(_target, l.N.V.class), GraphBase.unwrap(_representedEdge, Object.class), _selfLoopBends), Edge.class);
  }

  public Node createConnectorNode(LayoutContext _context, YList _representedEdges, Object _representedNode)
  {
    // The represented edges list is unwrapped to H. The represented node is passed on as a plain
    // Object.
    return (Node) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), (H) GraphBase.unwrap(_representedEdges, H.class), GraphBase.unwrap(_representedNode, Object.class)), Node.class);
  }

  public Node createProxyReferenceNode(LayoutContext _context, Object _representedNode)
  {
    // Takes the same argument types as createProxyNode. The two reach different delegate methods,
    // l and c, so only the method name tells them apart.
    return (Node) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), GraphBase.unwrap(_representedNode, Object.class)), Node.class);
  }

  public Node createProxyNode(LayoutContext _context, Object _representedNode)
  {
    return (Node) GraphBase.wrap(this._delegee.c((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), GraphBase.unwrap(_representedNode, Object.class)), Node.class);
  }

  public Edge createProxyReferenceEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge)
  {
    // Four arguments with no id or flag separate this l overload from those behind
    // createConnectorEdge and createProxyEdge.
    return (Edge) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), (l.N.V) GraphBase.unwrap(_source, l.N.V.class), (l.N.V) GraphBase.unwrap(_target, l.N.V.class), GraphBase.unwrap(_representedEdge, Object.class)), Edge.class);
  }

  public Edge createProxyEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge, Object _representedEdgeId)
  {
    // The edge id is unwrapped as a plain Object like the represented edge, so any id type is
    // accepted here.
    return (Edge) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), (l.N.V) GraphBase.unwrap(_source, l.N.V.class), (l.N.V) GraphBase.unwrap(_target, l.N.V.class), GraphBase.unwrap(_representedEdge, Object.class), GraphBase.unwrap(_representedEdgeId, Object.class)), Edge.class);
  }
}
