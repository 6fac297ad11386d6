package layout;

import graph.base.Edge2;
import graph.base.RawNode;
import graphlib.geom.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph with a layout: a box for each node and a route for each edge. The layout graph's other
 * names (layout.l9, layout.ChartModel, l.p.l9) are this class.
 */
public class LayoutGraph extends graph.base.Graph implements GraphLayout, l9, ChartModel, l.p.l9 {
  private static final Object LAYOUT_KEY = "layout.LayoutGraph.LAYOUT_KEY";
  private final Map<Object, NodeLayout> nodeLayouts = new HashMap<>();
  private final Map<Object, EdgeLayout> edgeLayouts = new HashMap<>();
  private final Map<Object, List<PlacedLabel>> labels = new HashMap<>();

  /**
   * The layout is stored before setup runs, so setup may already read or change it.
   */
  protected RawNode createNode(java.util.function.Consumer<RawNode> setup) {
    return super.createNode(node -> {
      nodeLayouts.put(node, newNodeLayout());
      setup.accept(node);
    });
  }

  public Edge2 createEdge(RawNode source, RawNode target) {
    Edge2 edge = super.createEdge(source, target);
    // Every edge made here starts with no bends and both ends at its nodes' centres.
    edgeLayouts.put(edge, newEdgeLayout());
    return edge;
  }

  protected NodeLayout newNodeLayout() {
    // New nodes are 30 by 30, with their upper left corner at the origin.
    return new NodeLayout(0, 0, 30, 30);
  }

  protected EdgeLayout newEdgeLayout() {
    return new EdgeLayout();
  }

  protected void setNodeLayout(Object node, NodeLayout layout) {
    nodeLayouts.put(node, layout);
  }

  protected void setEdgeLayout(Object edge, EdgeLayout layout) {
    edgeLayouts.put(edge, layout);
  }

  /**
   * The key under which the layout descriptors of the nodes may stand.
   */
  public Object getLayoutKey() {
    // The same constant for every graph.
    return LAYOUT_KEY;
  }

  public NodeLayout getNodeLayout(Object node) {
    return nodeLayouts.get(node);
  }

  public EdgeLayout getEdgeLayout(Object edge) {
    return edgeLayouts.get(edge);
  }

  /**
   * Another name for getDataProvider.
   */
  public app.graph.Assignment getAssignment(Object key) {
    return getDataProvider(key);
  }

  /**
   * Another name for createNode.
   */
  public app.graph.RawNode createVariable() {
    return createNode();
  }

  public void setSize(Object node, double width, double height) {
    getNodeLayout(node).setSize(width, height);
  }

  public void setPosition(Object node, double x, double y) {
    getNodeLayout(node).setLocation(x, y);
  }

  /**
   * Built from the node's centre, as in getCenter.
   */
  public app.geom.Span spanOf(Object node) {
    NodeLayout n = getNodeLayout(node);
    return new app.geom.Span(n.getX() + n.getWidth() / 2, n.getY() + n.getHeight() / 2);
  }

  public NodeLayout getLayout(Object node) {
    return getNodeLayout(node);
  }

  /**
   * Absolute ends are node centre plus stored offset. Example: a 30 by 30 box at (0,0) with source
   * offset (0,-15) gives (15,0).
   */
  public Endpoint getEndpoint(Object edge) {
    Edge2 e = (Edge2) edge;
    EdgeLayout route = getEdgeLayout(edge);
    Point s = getCenter(e.source());
    Point t = getCenter(e.target());
    return new Endpoint(new Point(s.getX() + route.getSourcePoint().getX(), s.getY() + route.getSourcePoint().getY()),
        new Point(t.getX() + route.getTargetPoint().getX(), t.getY() + route.getTargetPoint().getY()));
  }

  /**
   * Adapts the edge cursor: isValid is hasNext, getEdge is the current edge, and next advances.
   */
  public app.graph.EdgeIterator edgeIterator() {
    graph.base.EdgeIterator edges = edges();
    return new app.graph.EdgeIterator() {
      public boolean isValid() {
        return edges.hasNext();
      }

      public app.graph.Edge2 getEdge() {
        return edges.next();
      }

      public void next() {
        edges.advance();
      }
    };
  }

  public Point getCenter(Object node) {
    NodeLayout n = getNodeLayout(node);
    return new Point(n.getX() + n.getWidth() / 2, n.getY() + n.getHeight() / 2);
  }


  /**
   * The cast holds because addLabel returns the label it was given.
   */
  public T1 addNodeLabel(RawNode node, double width, double height) {
    return (T1) addLabel(node, new T1(node, width, height));
  }

  public t addEdgeLabel(Edge2 edge, double width, double height) {
    return (t) addLabel(edge, new t(edge, width, height));
  }

  /**
   * Sets the owner and appends. Adding the same label twice lists it twice.
   */
  public PlacedLabel addLabel(Object owner, PlacedLabel label) {
    label.setOwner(owner);
    labels.computeIfAbsent(owner, k -> new ArrayList<>()).add(label);
    return label;
  }

  /**
   * Returns false when the label is not in the owner's list, including when the owner has no
   * labels yet.
   */
  public boolean removeLabel(Object owner, PlacedLabel label) {
    return getLabels(owner).remove(label);
  }

  /**
   * The labels of a node or an edge.
   */
  public List<PlacedLabel> getLabels(Object element) {
    // Creates and keeps an empty list on first lookup. The returned list is live.
    return labels.computeIfAbsent(element, k -> new ArrayList<>());
  }

  public l.N.M l_26() {
    return l.T.cf.l_9();
  }

  public l.N.W l(Object key) {
    return (l.N.W) getDataProvider(key);
  }

  public void l(Object key, l.N.W provider) {
    addDataProvider(key, provider);
  }

  /**
   * Releases a map made by l_26.
   */
  public void l(l.N.M map) {
    ((Map<?, ?>) map).clear();
  }

  public void l_29(Object key) {
    removeDataProvider(key);
  }

  public l.k.P l_38(Object node) {
    NodeLayout n = getNodeLayout(node);
    // A new value built from the node's corner and size; later changes to the node leave it
    // unchanged.
    return new l.k.P(n.getX(), n.getY(), n.getWidth(), n.getHeight());
  }
}
