/*
 * Looks up info objects for nodes, edges and their labels. Each lookup unwraps the element, calls
 * the q delegate, and wraps the result as the matching info interface. All four lookups call
 * overloads named l, told apart only by the unwrapped argument type. Nodes unwrap to l.N.V, edges
 * to a, node labels to T1 and edge labels to t.
 */
package com.intellij.openapi.graph.impl.layout.multipage;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.multipage.EdgeInfo;
import com.intellij.openapi.graph.layout.multipage.EdgeLabelInfo;
import com.intellij.openapi.graph.layout.multipage.ElementInfoManager;
import com.intellij.openapi.graph.layout.multipage.NodeInfo;
import com.intellij.openapi.graph.layout.multipage.NodeLabelInfo;

import l.N.a;
import layout.N.q;
import layout.T1;
import layout.t;

public class ElementInfoManagerImpl extends GraphBase implements ElementInfoManager
{
  private final q _delegee;

  public ElementInfoManagerImpl(final q _delegee)
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  public NodeInfo getNodeInfo(Node _node)
  {
    return (NodeInfo) GraphBase.wrap(this._delegee.l((l.N.V) GraphBase.unwrap(_node, l.N.V.class)), NodeInfo.class);
  }

  public EdgeInfo getEdgeInfo(Edge _edge)
  {
    return (EdgeInfo) GraphBase.wrap(this._delegee.l((a) GraphBase.unwrap(_edge, a.class)), EdgeInfo.class);
  }

  public NodeLabelInfo getNodeLabelInfo(NodeLabelLayout _nll)
  {
    // A NodeLabelLayout that does not unwrap to T1 fails at the cast with ClassCastException
    // before the delegate is reached. The same holds for the other three lookups and their target
    // types.
    return (NodeLabelInfo) GraphBase.wrap(this._delegee.l((T1) GraphBase.unwrap(_nll, T1.class)), NodeLabelInfo.class);
  }

  public EdgeLabelInfo getEdgeLabelInfo(EdgeLabelLayout _ell)
  {
    return (EdgeLabelInfo) GraphBase.wrap(this._delegee.l((t) GraphBase.unwrap(_ell, t.class)), EdgeLabelInfo.class);
  }
}
