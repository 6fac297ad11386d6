package app.graph;

import app.base.RawNode;
import graph.base.EdgeIterator;
import layout.EdgeLayout;

/**
 * Runs layouts on a view graph; buffered, the layout runs on a copy whose boxes and routes are
 * then taken over, so a failing layout leaves the graph as it was.
 */
public class GraphController {
  /**
   * False by default, so layouts run directly on the graph.
   */
  private boolean buffered;

  public void setBuffered(boolean buffered) {
    this.buffered = buffered;
  }

  public void doLayout(RealizerProvider graph, layout.Layouter layouter) {
    if (!buffered) {
      // A layouter that throws here may leave the graph partly laid out.
      layouter.doLayout(graph);
      graph.updateViews();
      return;
    }
    // A layouter that throws on the copy fails before anything is taken over, so the graph stays
    // unchanged.
    RealizerProvider copy = graph.copy();
    layouter.doLayout(copy);
    // Nodes are paired by position, because copy() makes them in the graph's order. A layouter
    // that adds or removes nodes breaks this pairing.
    graph.base.RawNode[] nodes = graph.nodes();
    graph.base.RawNode[] laid = copy.nodes();
    for (int i = 0; i < nodes.length; i++) {
      Coordinates from = copy.getRealizer(laid[i]);
      Coordinates to = graph.getRealizer(nodes[i]);
      to.setLocation(from.getX(), from.getY());
      to.setSize(from.getWidth(), from.getHeight());
    }
    EdgeIterator own = graph.edges();
    // Edges are paired by iteration order, and pairing stops at the end of the shorter sequence.
    for (EdgeIterator it = copy.edges(); it.hasNext() && own.hasNext(); it.advance(), own.advance()) {
      EdgeLayout from = copy.getRealizer(it.next());
      EdgeLayout to = graph.getRealizer(own.next());
      // The old bends are dropped, so the route becomes exactly the laid-out one.
      to.clearPoints();
      to.setSourcePoint(from.getSourcePoint());
      to.setTargetPoint(from.getTargetPoint());
      for (int p = 0; p < from.pointCount(); p++) {
        to.addPoint(from.getPoint(p));
      }
    }
    graph.updateViews();
  }
}
