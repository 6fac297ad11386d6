package app.graph;

import layout.EdgeLayout;

/**
 * An edge realizer: the route of the edge.
 */
public class GraphNode extends EdgeLayout {
  public GraphNode copy() {
    GraphNode copy = new GraphNode();
    copy.setSourcePoint(getSourcePoint());
    copy.setTargetPoint(getTargetPoint());
    for (int i = 0; i < pointCount(); i++) {
      copy.addPoint(getPoint(i));
    }
    return copy;
  }
}
