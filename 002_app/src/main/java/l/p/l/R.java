package l.p.l;

import graph.base.Edge2;
import graphlib.geom.Point;
import layout.EdgeLayout;
import layout.LayoutGraph;
import layout.NodeLayout;

/**
 * A route of a bundle: a node (kind 0), the bends of an edge (kind 1) or an endpoint of an edge
 * (kind 3); it moves its element and tells its bounds.
 */
final class R {
  private final W owner;
  private final Object element;
  private final Object edge;
  private final byte kind;

  R(W owner, Object element, Object edge, byte kind) {
    this.owner = owner;
    this.element = element;
    this.edge = edge;
    this.kind = kind;
  }

  void l(double dx, double dy) {
    LayoutGraph g = (LayoutGraph) owner.graph;
    if (kind == 0) {
      NodeLayout n = g.getNodeLayout(element);
      n.setLocation(n.getX() + dx, n.getY() + dy);
    } else if (kind == 1) {
      EdgeLayout e = g.getEdgeLayout(element);
      for (int i = 0; i < e.pointCount(); i++) {
        e.setPoint(i, new Point(e.getPoint(i).x + dx, e.getPoint(i).y + dy));
      }
    } else {
      ((l.p.t) element).l(dx, dy);
    }
  }

  l.k.P l() {
    LayoutGraph g = (LayoutGraph) owner.graph;
    if (kind == 0) {
      return g.l_38(element);
    }
    if (kind == 3) {
      l.k.q p = ((l.p.t) element).l();
      return new l.k.P(p.l, p.T, 0, 0);
    }
    Edge2 e = (Edge2) element;
    EdgeLayout route = g.getEdgeLayout(e);
    Point s = g.getCenter(e.source());
    Point t = g.getCenter(e.target());
    double x1 = Math.min(s.x + route.getSourcePoint().x, t.x + route.getTargetPoint().x);
    double x2 = Math.max(s.x + route.getSourcePoint().x, t.x + route.getTargetPoint().x);
    double y1 = Math.min(s.y + route.getSourcePoint().y, t.y + route.getTargetPoint().y);
    double y2 = Math.max(s.y + route.getSourcePoint().y, t.y + route.getTargetPoint().y);
    for (int i = 0; i < route.pointCount(); i++) {
      x1 = Math.min(x1, route.getPoint(i).x);
      x2 = Math.max(x2, route.getPoint(i).x);
      y1 = Math.min(y1, route.getPoint(i).y);
      y2 = Math.max(y2, route.getPoint(i).y);
    }
    return new l.k.P(x1, y1, x2 - x1, y2 - y1);
  }

}
