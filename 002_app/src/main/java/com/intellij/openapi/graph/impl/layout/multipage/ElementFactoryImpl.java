/*
 * Adapts ElementFactory onto a k delegate with the same six create methods and argument mapping as
 * DefaultElementFactoryImpl. The context becomes layout.N.V, nodes become l.N.V, and represented
 * elements become plain Object. Results are wrapped back as Node or Edge. Only createProxyNode
 * reaches c. The others reach overloads named l, chosen by argument count and types.
 */
package com.intellij.openapi.graph.impl.layout.multipage;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.multipage.ElementFactory;
import com.intellij.openapi.graph.layout.multipage.LayoutContext;

import l.N.H;
import layout.N.k;

public class ElementFactoryImpl extends GraphBase implements ElementFactory
{
  private final k _delegee;

  public ElementFactoryImpl(final k _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public Node createConnectorNode(LayoutContext _context, YList _representedEdges, Object _representedNode)
  {
    // The represented edges list is unwrapped to H, which is what separates this three-argument l
    // overload from the edge-creating ones.
    return (Node) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), (H) GraphBase.unwrap(_representedEdges, H.class), GraphBase.unwrap(_representedNode, Object.class)), Node.class);
  }

  public Node createProxyReferenceNode(LayoutContext _context, Object _representedNode)
  {
    // Takes the same argument types as createProxyNode below. The delegate call differs only by
    // name, l versus c.
    return (Node) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), GraphBase.unwrap(_representedNode, Object.class)), Node.class);
  }

  public Node createProxyNode(LayoutContext _context, Object _representedNode)
  {
    return (Node) GraphBase.wrap(this._delegee.c((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), GraphBase.unwrap(_representedNode, Object.class)), Node.class);
  }

  public Edge createConnectorEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge, boolean _selfLoopBends)
  {
    // The trailing boolean distinguishes this five-argument l overload from createProxyEdge, whose
    // fifth argument is an Object id.
    return (Edge) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), (l.N.V) GraphBase.unwrap(_source, l.N.V.class), (l.N.V) GraphBase.unwrap(_target, l.N.V.class), GraphBase.unwrap(_representedEdge, Object.class), _selfLoopBends), Edge.class);
  }

  public Edge createProxyReferenceEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge)
  {
    // The four-argument form, with no flag or id, reaches its own l overload.
    return (Edge) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), (l.N.V) GraphBase.unwrap(_source, l.N.V.class), (l.N.V) GraphBase.unwrap(_target, l.N.V.class), GraphBase.unwrap(_representedEdge, Object.class)), Edge.class);
  }

  public Edge createProxyEdge(LayoutContext _context, Node _source, Node _target, Object _representedEdge, Object _representedEdgeId)
  {
    return (Edge) GraphBase.wrap(this._delegee.l((layout.N.V) GraphBase.unwrap(_context, layout.N.V.class), (l.N.V) GraphBase.unwrap(_source, l.N.V.class), (l.N.V) GraphBase.unwrap(_target, l.N.V.class), GraphBase.unwrap(_representedEdge, Object.class), GraphBase.unwrap(_representedEdgeId, Object.class)), Edge.class);
  }
}
