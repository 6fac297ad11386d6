package layout.N;

import l.N.H;

/**
 * Makes each extra element in the context and gives it its type. A connector node represents the
 * edges that leave the page there; a connector self-loop gets no bends unless asked.
 */
public class e implements k {
  public l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge, boolean selfLoopBends) {
    // The id is the represented edge itself.
    l.N.a edge = context.edge(source, target, representedEdge, V.CONNECTOR, representedEdge);
    if (!selfLoopBends) {
      context.l().getEdgeLayout(edge).clearPoints();
    }
    return edge;
  }

  public l.N.V l(V context, H representedEdges, Object representedNode) {
    // Represents several edges; the id is the node.
    return context.node(representedNode, V.CONNECTOR, new H(representedEdges));
  }

  public l.N.V l(V context, Object representedNode) {
    return context.node(representedNode, V.PROXY_REFERENCE, representedNode);
  }

  public l.N.V c(V context, Object representedNode) {
    return context.node(representedNode, V.PROXY, representedNode);
  }

  public l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge) {
    return context.edge(source, target, representedEdge, V.PROXY_REFERENCE, representedEdge);
  }

  public l.N.a l(V context, l.N.V source, l.N.V target, Object representedEdge, Object representedEdgeId) {
    // The id comes separately here, so it may differ from the represented edge.
    return context.edge(source, target, representedEdgeId, V.PROXY, representedEdge);
  }
}
