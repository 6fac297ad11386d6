package layout;

import graph.base.Edge2;
import graph.base.RawNode;
import graphlib.geom.Point;
import java.util.HashMap;
import java.util.Map;

/**
 * A graph with a layout: a box for each node and a route for each edge. The layout graph's other
 * names (layout.l9, layout.ChartModel, l.p.l9) are this class.
 */
public class LayoutGraph extends graph.base.Graph implements GraphLayout {
  private static final Object LAYOUT_KEY = "layout.LayoutGraph.LAYOUT_KEY";
  private final Map<Object, NodeLayout> nodeLayouts = new HashMap<>();
  private final Map<Object, EdgeLayout> edgeLayouts = new HashMap<>();

  public RawNode createNode() {
    RawNode node = super.createNode();
    nodeLayouts.put(node, new NodeLayout(0, 0, 30, 30));
    return node;
  }

  public Edge2 createEdge(RawNode source, RawNode target) {
    Edge2 edge = super.createEdge(source, target);
    edgeLayouts.put(edge, new EdgeLayout());
    return edge;
  }

  /**
   * The key under which the layout descriptors of the nodes may stand.
   */
  public Object getLayoutKey() {
    return LAYOUT_KEY;
  }

  public NodeLayout getNodeLayout(Object node) {
    return nodeLayouts.get(node);
  }

  public EdgeLayout getEdgeLayout(Object edge) {
    return edgeLayouts.get(edge);
  }

  public Point getCenter(Object node) {
    NodeLayout n = getNodeLayout(node);
    return new Point(n.getX() + n.getWidth() / 2, n.getY() + n.getHeight() / 2);
  }

}
