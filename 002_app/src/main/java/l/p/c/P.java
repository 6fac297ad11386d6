package l.p.c;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graph.base.RawNode;
import graphlib.base.DataProvider;
import graphlib.geom.Point;
import graphlib.geom.Rect;
import java.util.ArrayList;
import java.util.List;
import l.N.H;
import layout.EdgeLayout;
import layout.F;
import layout.LayoutGraph;
import layout.NodeLayout;
import layout.PlacedLabel;
import layout.T1;
import layout.c0;
import layout.l9;
import layout.t;

/**
 * Label placement: every label to place gets a list of candidate boxes (eight around its node and
 * one inside it; beside and on the middle of each segment of its edge), candidates that overlap
 * nodes or edges are dropped when asked, and the subclass picks one candidate per label, worth as
 * much profit and as few overlaps between labels as it can.
 */
public abstract class P {
  private static final double GAP = 2;
  private F profitModel;
  private boolean moveInternalNodeLabels = true;
  private boolean applyPostprocessing;
  private boolean alternativeSideHandling;
  private boolean removeNodeOverlaps;
  private boolean removeEdgeOverlaps;
  private boolean placeNodeLabels = true;
  private boolean placeEdgeLabels = true;
  private boolean autoFlipping;
  private boolean storeRects;
  private boolean edgeGroupOverlapAllowed;
  private Object selectionKey;
  private final H rects = new H();

  public F l_5() {
    return profitModel;
  }

  public void l(F model) {
    profitModel = model;
  }

  public boolean N() {
    return moveInternalNodeLabels;
  }

  public void c(boolean b) {
    moveInternalNodeLabels = b;
  }

  public boolean v() {
    return applyPostprocessing;
  }

  public void l(boolean b) {
    applyPostprocessing = b;
  }

  public boolean C() {
    return alternativeSideHandling;
  }

  public void N(boolean b) {
    alternativeSideHandling = b;
  }

  public void V(boolean b) {
    removeNodeOverlaps = b;
  }

  public boolean a() {
    return removeNodeOverlaps;
  }

  public void a(boolean b) {
    removeEdgeOverlaps = b;
  }

  public boolean V() {
    return removeEdgeOverlaps;
  }

  public void v(boolean b) {
    placeNodeLabels = b;
  }

  public boolean k() {
    return placeNodeLabels;
  }

  public void T(boolean b) {
    placeEdgeLabels = b;
  }

  public boolean T() {
    return placeEdgeLabels;
  }

  public void l(Object key) {
    selectionKey = key;
  }

  public Object l_6() {
    return selectionKey;
  }

  public boolean l_7() {
    return autoFlipping;
  }

  public void C(boolean b) {
    autoFlipping = b;
  }

  public H l_11() {
    return rects;
  }

  public void k(boolean b) {
    storeRects = b;
  }

  public boolean p() {
    return storeRects;
  }

  public boolean c() {
    return edgeGroupOverlapAllowed;
  }

  public void p(boolean b) {
    edgeGroupOverlapAllowed = b;
  }

  /**
   * Any layout graph can be labelled.
   */
  public boolean canLayout(l9 graph) {
    return graph instanceof LayoutGraph;
  }

  public void doLayout(l9 graph) {
    c(graph);
  }

  /**
   * Places the labels the selection key marks, all labels without one.
   */
  public void c(l9 graph) {
    l(graph, selectionKey);
  }

  /**
   * Places the labels that the provider under the key marks (getBool), all labels when the key is
   * null.
   */
  public void l(l9 graph, Object key) {
    LayoutGraph g = (LayoutGraph) graph;
    // Both a null key and a key that has no provider place every label.
    DataProvider selected = key == null ? null : g.getDataProvider(key);
    H nodeLabels = new H();
    H edgeLabels = new H();
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance()) {
      nodeLabels.addAll(g.getLabels(it.next()));
    }
    for (EdgeIterator it = g.edges(); it.hasNext(); it.advance()) {
      edgeLabels.addAll(g.getLabels(it.next()));
    }
    if (selected != null) {
      nodeLabels.removeIf(label -> !selected.getBool(label));
      edgeLabels.removeIf(label -> !selected.getBool(label));
    }
    l(graph, nodeLabels, edgeLabels);
  }

  /**
   * Places the given node and edge labels (as far as placing node and edge labels is on).
   */
  public void l(l9 graph, H nodeLabels, H edgeLabels) {
    LayoutGraph g = (LayoutGraph) graph;
    // Cleared on each run, so the stored boxes belong to the last run only.
    rects.clear();
    List<PlacedLabel> labels = new ArrayList<>();
    List<List<c0>> candidates = new ArrayList<>();
    if (placeNodeLabels && nodeLabels != null) {
      for (Object o : nodeLabels) {
        T1 label = (T1) o;
        NodeLayout n = g.getNodeLayout(label.getOwner());
        // With internal moves off, a label that lies wholly inside its node keeps its box and is
        // not placed. A label without a box is always placed.
        if (!moveInternalNodeLabels && label.getBox() != null && inside(label.getBox(), n)) {
          continue;
        }
        labels.add(label);
        // Index i of labels must match index i of candidates, because choose and the loop below
        // rely on that pairing.
        candidates.add(filter(g, nodeCandidates(label, n)));
      }
    }
    if (placeEdgeLabels && edgeLabels != null) {
      for (Object o : edgeLabels) {
        t label = (t) o;
        labels.add(label);
        candidates.add(filter(g, edgeCandidates(g, label)));
      }
    }
    // The stored boxes are the candidates that survived filtering.
    if (storeRects) {
      for (List<c0> list : candidates) {
        for (c0 c : list) {
          rects.add(c.getBox());
        }
      }
    }
    // chosen[i] has to be a valid index into candidates.get(i).
    int[] chosen = choose(candidates);
    for (int i = 0; i < labels.size(); i++) {
      labels.get(i).setBox(candidates.get(i).get(chosen[i]).getBox());
    }
  }

  /**
   * The profit of a candidate: the profit model's, else the candidate's own.
   */
  public double l(c0 candidate) {
    return profitModel != null ? profitModel.getProfit(candidate) : candidate.getProfit();
  }

  /**
   * Picks one candidate of each label (every list holds at least one).
   */
  protected abstract int[] choose(List<List<c0>> candidates);

  /**
   * Whether two candidates of different labels overlap.
   */
  protected static boolean conflict(c0 a, c0 b) {
    // Labels are compared by identity, so candidates of the same label never conflict.
    return a.getLabel() != b.getLabel() && overlaps(a.getBox(), b.getBox());
  }

  /**
   * Node 0,0 of size 30x20 with a 10x6 label gives a top box at (10, -8), because cx = (30 - 10) /
   * 2 and top = -6 - GAP. Profit falls from top (1.0) through right, bottom and left to the
   * corners (0.8), with the inside box at 0.7.
   */
  private List<c0> nodeCandidates(T1 label, NodeLayout n) {
    double w = label.getWidth();
    double h = label.getHeight();
    double left = n.getX() - w - GAP;
    double right = n.getX() + n.getWidth() + GAP;
    double top = n.getY() - h - GAP;
    double bottom = n.getY() + n.getHeight() + GAP;
    double cx = n.getX() + (n.getWidth() - w) / 2;
    double cy = n.getY() + (n.getHeight() - h) / 2;
    List<c0> list = new ArrayList<>();
    list.add(new c0(label, new Rect(cx, top, w, h), false, 1.0));
    list.add(new c0(label, new Rect(right, cy, w, h), false, 0.95));
    list.add(new c0(label, new Rect(cx, bottom, w, h), false, 0.9));
    list.add(new c0(label, new Rect(left, cy, w, h), false, 0.85));
    list.add(new c0(label, new Rect(right, top, w, h), false, 0.8));
    list.add(new c0(label, new Rect(right, bottom, w, h), false, 0.8));
    list.add(new c0(label, new Rect(left, bottom, w, h), false, 0.8));
    list.add(new c0(label, new Rect(left, top, w, h), false, 0.8));
    // The internal flag lets hitsNode ignore the label's own node for this box only.
    list.add(new c0(label, new Rect(cx, cy, w, h), true, 0.7));
    return list;
  }

  /**
   * Beside each segment's middle (left of the direction first, or right first with the
   * alternative side handling) and on it; middle segments are worth more.
   */
  private List<c0> edgeCandidates(LayoutGraph g, t label) {
    List<Point> route = route(g, (Edge2) label.getOwner());
    double w = label.getWidth();
    double h = label.getHeight();
    List<c0> list = new ArrayList<>();
    // A route always has at least two points, so each edge label gets at least three candidates.
    int segments = route.size() - 1;
    for (int i = 0; i < segments; i++) {
      Point a = route.get(i);
      Point b = route.get(i + 1);
      double dx = b.x - a.x;
      double dy = b.y - a.y;
      double length = Math.sqrt(dx * dx + dy * dy);
      // The unit normal is (dy, -dx) / length. A zero-length segment uses (0, -1) so the division
      // never happens.
      double nx = length == 0 ? 0 : dy / length;
      double ny = length == 0 ? -1 : -dx / length;
      double side = alternativeSideHandling ? -1 : 1;
      // This is half the label's extent along the normal plus GAP, so the box just clears the
      // segment. For a horizontal segment the reach is h / 2 + 2.
      double reach = (Math.abs(nx) * w + Math.abs(ny) * h) / 2 + GAP;
      double mx = (a.x + b.x) / 2;
      double my = (a.y + b.y) / 2;
      // The weight drops by 0.1 per segment away from the middle. Three segments give 0.9, 1.0 and
      // 0.9. Past 21 segments the outer weights drop below zero.
      double weight = 1.0 - 0.1 * Math.abs(i - (segments - 1) / 2.0);
      list.add(new c0(label, box(mx + side * nx * reach, my + side * ny * reach, w, h), false, weight));
      list.add(new c0(label, box(mx - side * nx * reach, my - side * ny * reach, w, h), false, weight * 0.95));
      list.add(new c0(label, box(mx, my, w, h), false, weight * 0.5));
    }
    return list;
  }

  private List<c0> filter(LayoutGraph g, List<c0> all) {
    List<c0> kept = new ArrayList<>();
    for (c0 c : all) {
      if (!(removeNodeOverlaps && hitsNode(g, c)) && !(removeEdgeOverlaps && hitsEdge(g, c))) {
        kept.add(c);
      }
    }
    // If every candidate is dropped, all of them are kept, so each list passed to choose is
    // non-empty.
    return kept.isEmpty() ? all : kept;
  }

  private static boolean hitsNode(LayoutGraph g, c0 c) {
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance()) {
      RawNode node = it.next();
      // The owner node is skipped only for the inside candidate. The outer boxes still count
      // against it.
      if (node == c.getLabel().getOwner() && c.isInternal()) {
        continue;
      }
      NodeLayout n = g.getNodeLayout(node);
      if (overlaps(c.getBox(), new Rect(n.getX(), n.getY(), n.getWidth(), n.getHeight()))) {
        return true;
      }
    }
    return false;
  }

  private static boolean hitsEdge(LayoutGraph g, c0 c) {
    for (EdgeIterator it = g.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      // An edge label's own edge never counts as an overlap.
      if (edge == c.getLabel().getOwner()) {
        continue;
      }
      List<Point> route = route(g, edge);
      for (int i = 0; i + 1 < route.size(); i++) {
        if (crosses(route.get(i), route.get(i + 1), c.getBox())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The end points are the node centres moved by the port offsets. The bends lie between them.
   */
  private static List<Point> route(LayoutGraph g, Edge2 edge) {
    EdgeLayout e = g.getEdgeLayout(edge);
    Point s = g.getCenter(edge.source());
    Point t = g.getCenter(edge.target());
    List<Point> route = new ArrayList<>();
    route.add(new Point(s.x + e.getSourcePoint().x, s.y + e.getSourcePoint().y));
    for (int i = 0; i < e.pointCount(); i++) {
      route.add(e.getPoint(i));
    }
    route.add(new Point(t.x + e.getTargetPoint().x, t.y + e.getTargetPoint().y));
    return route;
  }

  /**
   * Builds a box centred on (cx, cy).
   */
  private static Rect box(double cx, double cy, double w, double h) {
    return new Rect(cx - w / 2, cy - h / 2, w, h);
  }

  private static boolean inside(Rect r, NodeLayout n) {
    return r.getX() >= n.getX() && r.getY() >= n.getY() && r.getX() + r.getWidth() <= n.getX() + n.getWidth()
        && r.getY() + r.getHeight() <= n.getY() + n.getHeight();
  }

  /**
   * The comparisons are strict, so boxes that only touch do not overlap.
   */
  static boolean overlaps(Rect a, Rect b) {
    return a.getX() < b.getX() + b.getWidth() && b.getX() < a.getX() + a.getWidth()
        && a.getY() < b.getY() + b.getHeight() && b.getY() < a.getY() + a.getHeight();
  }

  /**
   * Whether the segment runs through the inside of the box (Liang-Barsky clipping).
   */
  private static boolean crosses(Point a, Point b, Rect r) {
    double t0 = 0;
    double t1 = 1;
    double dx = b.x - a.x;
    double dy = b.y - a.y;
    double[] p = {-dx, dx, -dy, dy};
    double[] q = {a.x - r.getX(), r.getX() + r.getWidth() - a.x, a.y - r.getY(), r.getY() + r.getHeight() - a.y};
    for (int i = 0; i < 4; i++) {
      // A segment parallel to this side that lies on it or outside it cannot enter the box.
      if (p[i] == 0) {
        if (q[i] <= 0) {
          return false;
        }
      } else {
        double s = q[i] / p[i];
        if (p[i] < 0) {
          t0 = Math.max(t0, s);
        } else {
          t1 = Math.min(t1, s);
        }
      }
    }
    // The comparison is strict, so a segment that only touches the box at a point or along a
    // border does not count.
    return t0 < t1;
  }
}
