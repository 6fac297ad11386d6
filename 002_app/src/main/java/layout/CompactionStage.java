package layout;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graph.base.RawNode;
import graphlib.base.DataProvider;
import graphlib.geom.Point;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Places the components of the core's drawing next to each other, SPACING apart, keeping each
 * component's own drawing: in a row with mode 5, in a column otherwise. A component is a
 * connected part of the graph, or, when a provider stands under the graph's layout key, the nodes
 * to which it gives one int.
 */
public class CompactionStage extends AbstractLayoutStage {
  /**
   * Gap left between neighbouring components, in drawing units.
   */
  private static final double SPACING = 20;
  /**
   * 5 places components in a row; any other value places them in a column.
   */
  private byte mode;

  public void setMode(byte mode) {
    this.mode = mode;
  }

  public void doLayout(LayoutGraph graph) {
    doLayoutCore(graph);
    Map<Object, List<RawNode>> components = new LinkedHashMap<>();
    DataProvider ids = graph.getDataProvider(graph.getLayoutKey());
    // Without a provider, a node's component is its connected part. The array is indexed by node
    // index.
    int[] component = ids == null ? connectedComponents(graph) : null;
    for (NodeIterator it = graph.nodeIterator(); it.hasNext(); it.advance()) {
      RawNode node = it.next();
      // The int id is boxed to Integer, so equal ids share a list. The linked map keeps components
      // in the order of their first node.
      Object id = ids == null ? component[node.index()] : ids.getInt(node);
      components.computeIfAbsent(id, k -> new ArrayList<>()).add(node);
    }
    double offset = 0;
    for (List<RawNode> nodes : components.values()) {
      // The bounds cover whole node boxes, not only their corners.
      double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
      for (RawNode node : nodes) {
        NodeLayout n = graph.getNodeLayout(node);
        minX = Math.min(minX, n.getX());
        minY = Math.min(minY, n.getY());
        maxX = Math.max(maxX, n.getX() + n.getWidth());
        maxY = Math.max(maxY, n.getY() + n.getHeight());
      }
      // Each component's upper left corner goes to the origin, then moves along the row (mode 5)
      // or the column by offset.
      double dx = mode == 5 ? offset - minX : -minX;
      double dy = mode == 5 ? -minY : offset - minY;
      for (RawNode node : nodes) {
        NodeLayout n = graph.getNodeLayout(node);
        n.setLocation(n.getX() + dx, n.getY() + dy);
        // End points are offsets from node centres and move with the nodes, so only bends shift.
        // Shifting only from the source moves each edge once.
        for (EdgeIterator e = node.incidentEdges(); e.hasNext(); e.advance()) {
          Edge2 edge = e.next();
          if (edge.source() == node) {
            EdgeLayout route = graph.getEdgeLayout(edge);
            for (int i = 0; i < route.pointCount(); i++) {
              route.setPoint(i, new Point(route.getPoint(i).x + dx, route.getPoint(i).y + dy));
            }
          }
        }
      }
      // Example: a row component spanning x 10 to 110 ends at 0 to 100, and the next starts at
      // 120.
      offset += (mode == 5 ? maxX - minX : maxY - minY) + SPACING;
    }
  }

  /**
   * Iterative depth-first search that ignores edge direction. Components are numbered 0, 1, ... in
   * the order of their first node.
   */
  private static int[] connectedComponents(LayoutGraph graph) {
    int[] component = new int[graph.nodeCount()];
    java.util.Arrays.fill(component, -1);
    int count = 0;
    for (NodeIterator it = graph.nodeIterator(); it.hasNext(); it.advance()) {
      if (component[it.next().index()] >= 0) {
        continue;
      }
      java.util.ArrayDeque<RawNode> stack = new java.util.ArrayDeque<>();
      stack.push(it.next());
      // Nodes are marked when pushed, so each node enters the stack once.
      component[it.next().index()] = count;
      while (!stack.isEmpty()) {
        RawNode node = stack.pop();
        for (EdgeIterator e = node.incidentEdges(); e.hasNext(); e.advance()) {
          RawNode other = e.next().other(node);
          if (component[other.index()] < 0) {
            component[other.index()] = count;
            stack.push(other);
          }
        }
      }
      count++;
    }
    return component;
  }
}
