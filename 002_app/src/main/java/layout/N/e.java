package layout.N;

import l.N.H;

/**
 * Makes each extra element in the context and gives it its type. A connector node represents the
 * edges that leave the page there; a connector self-loop gets no bends unless asked.
 */
public class e implements k {
  public l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge, boolean selfLoopBends) {
    l.N.a edge = context.l(source, target, representedEdge);
    context.register(edge, representedEdge, V.CONNECTOR, representedEdge);
    if (!selfLoopBends) {
      context.l().getEdgeLayout(edge).clearPoints();
    }
    return edge;
  }

  public l.N.V l(V context, H representedEdges, Object representedNode) {
    l.N.V node = context.c(representedNode);
    context.register(node, representedNode, V.CONNECTOR, new H(representedEdges));
    return node;
  }

  public l.N.V l(V context, Object representedNode) {
    l.N.V node = context.c(representedNode);
    context.register(node, representedNode, V.PROXY_REFERENCE, representedNode);
    return node;
  }

  public l.N.V c(V context, Object representedNode) {
    l.N.V node = context.c(representedNode);
    context.register(node, representedNode, V.PROXY, representedNode);
    return node;
  }

  public l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge) {
    l.N.a edge = context.l(source, target, representedEdge);
    context.register(edge, representedEdge, V.PROXY_REFERENCE, representedEdge);
    return edge;
  }

  public l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge, Object representedEdgeId) {
    l.N.a edge = context.l(source, target, representedEdgeId);
    context.register(edge, representedEdgeId, V.PROXY, representedEdge);
    return edge;
  }
}
