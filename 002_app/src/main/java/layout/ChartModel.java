package layout;

/**
 * The layout graph (layout.LayoutGraph).
 */
public interface ChartModel {
  app.graph.Assignment getAssignment(Object key);

  /** A new node that stands for a free box of the drawing. */
  app.graph.RawNode createVariable();

  void setSize(Object node, double width, double height);

  void setPosition(Object node, double x, double y);

  /** The centre of a node. */
  app.geom.Span spanOf(Object node);

  NodeLayout getLayout(Object node);

  /** Where an edge starts and ends: the node centres moved by the route's port offsets. */
  Endpoint getEndpoint(Object edge);

  /** The edges in the order of making. */
  app.graph.EdgeIterator edgeIterator();
}
