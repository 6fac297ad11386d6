package layout.N;

import l.N.H;

/**
 * Makes the extra elements of a page: connectors for edges that leave the page, proxies for
 * nodes that stand on several pages and references to those proxies.
 */
public interface k {
  /**
   * In e, these make in turn a connector edge, a connector node, a proxy-reference node, a proxy
   * node, a proxy-reference edge and a proxy edge.
   */
  l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge, boolean selfLoopBends);

  l.N.V l(V context, H representedEdges, Object representedNode);

  l.N.V l(V context, Object representedNode);

  l.N.V c(V context, Object representedNode);

  l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge);

  l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge, Object representedEdgeId);
}
