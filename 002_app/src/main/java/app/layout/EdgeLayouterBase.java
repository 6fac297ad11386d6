package app.layout;

import app.graph.Assignment;
import app.graph.Edge2;
import app.graph.Marks;
import app.graph.RawNode;
import graphlib.geom.Point;
import java.util.HashSet;
import java.util.Set;
import layout.ChartModel;
import layout.EdgeLayout;
import layout.NodeLayout;

/**
 * Lays out the edges taken in: visible, unfixed edges leave the bottom of their source and
 * enter the top of their target; movable ones get two bends a margin (at least the minimum
 * width) below the source. Alignment puts each port at the centre (0), the leading end (1) or
 * the trailing end (2) of its node side, a padding inside the side's ends. Then the side
 * layouts of the nodes and the child layouts of the edges run.
 */
public class EdgeLayouterBase {
  public static final byte CENTER = 0;
  public static final byte LEADING = 1;
  public static final byte TRAILING = 2;
  protected final ChartModel graph;
  /**
   * Holds the edges taken in since the last prepare; resetLayout and the child layouts work only
   * on these.
   */
  private final Set included = new HashSet();

  public EdgeLayouterBase(ChartModel graph) {
    this.graph = graph;
  }

  /**
   * Call this before taking in edges for a new run, or edges from the earlier run stay in.
   */
  protected void prepare() {
    included.clear();
  }

  protected void includeEdge(Edge2 edge) {
    included.add(edge);
  }

  protected boolean isIncluded(Edge2 edge) {
    return included.contains(edge);
  }

  /** Straightens the routes of the edges taken in. */
  protected void resetLayout() {
    for (Object edge : included) {
      route(edge).clearPoints();
    }
  }

  private EdgeLayout route(Object edge) {
    // Assumes graph is also a LayoutGraph; if it is not, this cast throws ClassCastException.
    return ((layout.LayoutGraph) graph).getEdgeLayout(edge);
  }

  protected void layoutEdges(Marks edges) {
    for (Object o : edges) {
      Edge2 edge = (Edge2) o;
      // Hidden and fixed edges keep their route untouched.
      if (!isVisible(edge) || isFixed(edge)) {
        continue;
      }
      NodeLayout s = graph.getLayout(edge.getSource());
      NodeLayout t = graph.getLayout(edge.getTarget());
      EdgeLayout route = route(edge);
      route.clearPoints();
      // Ports are relative to node centres: a y of half the height is the bottom side, and minus
      // half the height is the top side.
      route.setSourcePoint(new Point(0, s.getHeight() / 2));
      route.setTargetPoint(new Point(0, -t.getHeight() / 2));
      double sx = s.getX() + s.getWidth() / 2;
      double tx = t.getX() + t.getWidth() / 2;
      // Bends are added only when the centres differ; nodes with the same centre x get a straight
      // vertical edge.
      if (isMovable(edge, false) && sx != tx) {
        // With a source at y 0, height 40, margin 10 and minimum width 0, both bends lie at y 50.
        double y = s.getY() + s.getHeight() + Math.max(getMargin(edge), getMinWidth(edge));
        route.addPoint(new Point(sx, y));
        route.addPoint(new Point(tx, y));
      }
    }
  }

  protected void applyAlignments(Marks edges, Assignment alignments, Assignment paddings) {
    for (Object o : edges) {
      Edge2 edge = (Edge2) o;
      EdgeLayout route = route(edge);
      // Only x changes; y keeps the side chosen in layoutEdges.
      route.setSourcePoint(new Point(offset(edge, true, edge.getSource(), alignments, paddings), route.getSourcePoint().getY()));
      route.setTargetPoint(new Point(offset(edge, false, edge.getTarget(), alignments, paddings), route.getTargetPoint().getY()));
    }
  }

  private double offset(Edge2 edge, boolean source, RawNode node, Assignment alignments, Assignment paddings) {
    // Given values take priority; a non-Byte alignment or a non-Number padding falls back to the
    // defaults.
    Object given = alignments != null ? alignments.get(edge) : null;
    byte alignment = given instanceof Byte ? ((Byte) given).byteValue() : getAlignment(edge, true);
    Object pad = paddings != null ? paddings.get(node) : null;
    double padding = pad instanceof Number ? ((Number) pad).doubleValue() : getPadding(node);
    // With a width of 60 and padding 5, half is 25, so leading gives -25 and trailing 25; any
    // other alignment centres the port.
    double half = graph.getLayout(node).getWidth() / 2 - padding;
    return alignment == LEADING ? -half : alignment == TRAILING ? half : 0;
  }

  /** Runs the side layouts of the nodes and the child layouts of the edges taken in. */
  public void applyConstraints() {
    // Side layouts run for every node, not only for the ends of edges taken in.
    for (app.graph.NodeIterator it = ((layout.LayoutGraph) graph).nodeIterator(); it.hasNext(); it.advance()) {
      run(getSideLayouts(it.next()));
    }
    for (Object edge : included) {
      run(getChildLayouts((Edge2) edge));
    }
  }

  private void run(SubLayout[] layouts) {
    // A null array means there is nothing to run.
    if (layouts != null) {
      for (SubLayout layout : layouts) {
        layout.doLayout(graph);
      }
    }
  }

  /**
   * By default there are no side or child layouts; subclasses supply them.
   */
  protected SubLayout[] getSideLayouts(RawNode node) {
    return new SubLayout[0];
  }

  protected SubLayout[] getChildLayouts(Edge2 edge) {
    return new SubLayout[0];
  }

  /**
   * The margin defaults to 10, and since the minimum width defaults to 0, bends lie 10 below the
   * source.
   */
  protected double getMargin(Edge2 edge) {
    return 10;
  }

  protected double getMinWidth(Edge2 edge) {
    return 0;
  }

  protected boolean isFixed(Edge2 edge) {
    return false;
  }

  protected boolean isVisible(Edge2 edge) {
    return true;
  }

  protected boolean isMovable(Edge2 edge, boolean layer) {
    return true;
  }

  protected byte getAlignment(Edge2 edge, boolean horizontal) {
    return CENTER;
  }

  protected double getPadding(RawNode node) {
    return 0;
  }
}
