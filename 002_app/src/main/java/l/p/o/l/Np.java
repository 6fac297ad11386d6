package l.p.o.l;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graph.base.RawNode;
import graphlib.geom.Point;
import java.awt.geom.Rectangle2D;
import layout.EdgeLayout;
import layout.LayoutGraph;
import layout.NodeLayout;

/**
 * A polyline edge router that draws each edge with orthogonal segments: it leaves the source
 * and enters the target in the flow direction (orientation 0/2 vertical, 1/3 horizontal), keeps
 * its first and last segments at least as long as the edge's descriptor (under
 * EDGE_LAYOUT_DESCRIPTOR_DPKEY, else the default one) asks, and puts its cross segment on the
 * grid, if there is one (set as such, or as spacing k and offset v). A bend costs its penalty: when the straight line is free of other nodes
 * and bends cost more than the minimal distance, an edge between aligned nodes stays straight.
 * Only the edges that the selection marks are routed (all without one).
 */
public class Np implements layout.cd {
  static final String DESCRIPTORS = "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY";
  private lo defaults = new lo();
  private l.N.W selection;
  private double gridSpacing;
  private double gridOffset;
  private double minimalDistance;
  private byte orientation;
  private double minimalSegment = 5;
  private cK grid;

  /**
   * Takes the settings of another router.
   */
  public void c(Object template) {
    if (template instanceof Np) {
      Np other = (Np) template;
      defaults = other.defaults.l();
      selection = other.selection;
      gridSpacing = other.gridSpacing;
      gridOffset = other.gridOffset;
      minimalDistance = other.minimalDistance;
      orientation = other.orientation;
      minimalSegment = other.minimalSegment;
      grid = other.grid;
    }
  }

  public void c(l.N.W selection) {
    this.selection = selection;
  }

  public void c(double distance) {
    minimalDistance = distance;
  }

  public void k(double spacing) {
    gridSpacing = spacing;
  }

  public void v(double offset) {
    gridOffset = offset;
  }

  public void l(byte orientation) {
    this.orientation = orientation;
  }

  public void l_14(double length) {
    minimalSegment = length;
  }

  public void l(cK grid) {
    this.grid = grid;
  }

  public lo l_5() {
    return defaults;
  }

  public void doLayout(l.p.l9 graph) {
    LayoutGraph g = (LayoutGraph) graph;
    l.N.W descriptors = graph.l(DESCRIPTORS);
    boolean vertical = orientation == 0 || orientation == 2;
    cK grid = this.grid != null ? this.grid : gridSpacing > 0 ? new cK(gridOffset, gridOffset, gridSpacing) : null;
    for (EdgeIterator it = g.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      if (edge.isLoop() || (selection != null && !selection.getBool(edge))) {
        continue;
      }
      Object d = descriptors == null ? null : descriptors.get(edge);
      lo descriptor = d instanceof lo ? (lo) d : defaults;
      Point s = g.getCenter(edge.source());
      Point t = g.getCenter(edge.target());
      EdgeLayout route = g.getEdgeLayout(edge);
      route.clearPoints();
      route.setSourcePoint(new Point(0, 0));
      route.setTargetPoint(new Point(0, 0));
      double across = vertical ? t.x - s.x : t.y - s.y;
      if (Math.abs(across) < minimalSegment && descriptor.penalties.bend > minimalDistance && isLineFree(g, edge, s, t)) {
        continue;
      }
      double from = vertical ? s.y : s.x;
      double to = vertical ? t.y : t.x;
      double sign = to >= from ? 1 : -1;
      double first = from + sign * Math.max(descriptor.firstSegment, minimalSegment);
      double last = to - sign * Math.max(descriptor.lastSegment, minimalSegment);
      double middle = (from + to) / 2;
      if (sign * (middle - first) < 0) {
        middle = first;
      } else if (sign * (last - middle) < 0) {
        middle = last;
      }
      if (grid != null) {
        double snapped = vertical ? grid.snapY(middle) : grid.snapX(middle);
        if (sign * (snapped - first) >= 0 && sign * (last - snapped) >= 0) {
          middle = snapped;
        }
      }
      if (vertical) {
        route.addPoint(new Point(s.x, middle));
        route.addPoint(new Point(t.x, middle));
      } else {
        route.addPoint(new Point(middle, s.y));
        route.addPoint(new Point(middle, t.y));
      }
    }
  }

  /**
   * Whether the straight line between the centers crosses no node but the edge's own two.
   */
  private static boolean isLineFree(LayoutGraph g, Edge2 edge, Point s, Point t) {
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance()) {
      RawNode node = it.next();
      NodeLayout box = g.getNodeLayout(node);
      if (node != edge.source() && node != edge.target()
          && new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()).intersectsLine(s.x, s.y, t.x, t.y)) {
        return false;
      }
    }
    return true;
  }
}
