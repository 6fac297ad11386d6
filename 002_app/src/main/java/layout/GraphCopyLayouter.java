package layout;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graph.base.RawNode;
import graphlib.base.GraphBase;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs a layouter on a copy of a graph with the given layout: applyLayout writes the result back
 * into that layout, computeLayout returns it as a layout of the original elements.
 */
public class GraphCopyLayouter {
  private final Layouter layouter;

  public GraphCopyLayouter(Layouter layouter) {
    this.layouter = layouter;
  }

  public void applyLayout(GraphBase graph, GraphLayout layout) {
    // The layouter runs on a copy; this layout changes only below.
    GraphLayout result = computeLayout(graph, layout);
    // The graph must be a graph.base.Graph, or the cast throws.
    graph.base.Graph g = (graph.base.Graph) graph;
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance()) {
      NodeLayout from = result.getNodeLayout(it.next());
      NodeLayout to = layout.getNodeLayout(it.next());
      to.setLocation(from.getX(), from.getY());
      // Size is copied back as well as location.
      to.setSize(from.getWidth(), from.getHeight());
    }
    for (EdgeIterator it = g.edges(); it.hasNext(); it.advance()) {
      copy(result.getEdgeLayout(it.next()), layout.getEdgeLayout(it.next()));
    }
  }

  public GraphLayout computeLayout(GraphBase graph, GraphLayout layout) {
    graph.base.Graph g = (graph.base.Graph) graph;
    // Nodes and edges are copied with their boxes and routes, keeping edge direction.
    LayoutGraph copy = new LayoutGraph();
    // Maps each original node and edge to its copy.
    final Map<Object, Object> copies = new HashMap<>();
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance()) {
      RawNode node = it.next();
      RawNode c = copy.createNode();
      copies.put(node, c);
      NodeLayout from = layout.getNodeLayout(node);
      NodeLayout to = copy.getNodeLayout(c);
      to.setLocation(from.getX(), from.getY());
      to.setSize(from.getWidth(), from.getHeight());
    }
    for (EdgeIterator it = g.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      Edge2 c = copy.createEdge((RawNode) copies.get(edge.source()), (RawNode) copies.get(edge.target()));
      copies.put(edge, c);
      copy(layout.getEdgeLayout(edge), copy.getEdgeLayout(c));
    }
    // Runs only on the copy.
    layouter.doLayout(copy);
    // Layouts come from the copy. An element not in the graph gives null.
    return new GraphLayout() {
      public NodeLayout getNodeLayout(Object node) {
        return copy.getNodeLayout(copies.get(node));
      }

      public EdgeLayout getEdgeLayout(Object edge) {
        return copy.getEdgeLayout(copies.get(edge));
      }
    };
  }

  /**
   * Replaces the end points and all bends of to with those of from.
   */
  private static void copy(EdgeLayout from, EdgeLayout to) {
    to.setSourcePoint(from.getSourcePoint());
    to.setTargetPoint(from.getTargetPoint());
    to.clearPoints();
    for (int i = 0; i < from.pointCount(); i++) {
      to.addPoint(from.getPoint(i));
    }
  }
}
