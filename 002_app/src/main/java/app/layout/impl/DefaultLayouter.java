package app.layout.impl;

import app.layout.Layouter;
import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.RawNode;
import graphlib.geom.Point;
import java.util.ArrayList;
import java.util.List;
import layout.EdgeLayout;
import layout.LayoutGraph;
import layout.NodeLayout;

/**
 * A layered layout: each node one layer below its deepest predecessor (edges against the
 * order of making are taken backwards, so cycles do not matter), the layers top to bottom with
 * the given spacing, centred on each other when balanced; with routing the edges go from the
 * bottom of their source to the top of their target (ports relative to the node centres), with
 * two bends when orthogonal.
 */
public class DefaultLayouter implements Layouter {
  private boolean orthogonal;
  private double spacing = 20;
  private boolean balanced;
  private boolean routing;

  public void setOrthogonal(boolean orthogonal) {
    this.orthogonal = orthogonal;
  }

  public void setSpacing(double spacing) {
    this.spacing = spacing;
  }

  public void setBalanced(boolean balanced) {
    this.balanced = balanced;
  }

  public void setRouting(boolean routing) {
    this.routing = routing;
  }

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    RawNode[] nodes = graph.nodes();
    // Sized by the largest node index rather than the node count, since the array is indexed by
    // node index. Every node starts on layer 0.
    int[] layer = new int[graph.maxNodeIndex() + 1];
    for (RawNode node : nodes) {
      for (EdgeIterator it = node.incidentEdges(); it.hasNext(); it.advance()) {
        Edge2 e = it.next();
        // The end with the lower index is the upper one, whatever the edge's direction. layer[up]
        // is only written while up itself is visited, so layers are complete when nodes() lists
        // lower indices first.
        RawNode up = e.source().index() < e.target().index() ? e.source() : e.target();
        // Here the edge's upper end is the other node. Self-loops never add a layer.
        if (up != node && !e.isLoop()) {
          layer[node.index()] = Math.max(layer[node.index()], layer[up.index()] + 1);
        }
      }
    }
    List<List<RawNode>> layers = new ArrayList<>();
    // Every row is as tall as the tallest node, so rows never overlap.
    double rowHeight = 0;
    for (RawNode node : nodes) {
      while (layers.size() <= layer[node.index()]) {
        layers.add(new ArrayList<>());
      }
      layers.get(layer[node.index()]).add(node);
      rowHeight = Math.max(rowHeight, graph.getNodeLayout(node).getHeight());
    }
    double widest = 0;
    double[] widths = new double[layers.size()];
    for (int i = 0; i < layers.size(); i++) {
      for (RawNode node : layers.get(i)) {
        widths[i] += graph.getNodeLayout(node).getWidth() + spacing;
      }
      // Removes the spacing added after the last node, so widths 30 and 50 with spacing 20 give
      // 100. No layer is empty, because a node on layer k has its upper end on layer k-1.
      widths[i] -= spacing;
      widest = Math.max(widest, widths[i]);
    }
    for (int i = 0; i < layers.size(); i++) {
      // When balanced, each row is centred under the widest. With widest 100 and a row of 60, the
      // row starts at x 20.
      double x = balanced ? (widest - widths[i]) / 2 : 0;
      for (RawNode node : layers.get(i)) {
        NodeLayout n = graph.getNodeLayout(node);
        // With height 40 and spacing 20, layer 2 lies at y 120.
        n.setLocation(x, i * (rowHeight + spacing));
        x += n.getWidth() + spacing;
      }
    }
    if (routing) {
      for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
        route(graph, it.next());
      }
    }
  }

  private void route(LayoutGraph graph, Edge2 edge) {
    NodeLayout s = graph.getNodeLayout(edge.source());
    NodeLayout t = graph.getNodeLayout(edge.target());
    EdgeLayout route = graph.getEdgeLayout(edge);
    // Old bends are cleared first, so a later run does not append to them.
    route.clearPoints();
    double sx = s.getX() + s.getWidth() / 2;
    double tx = t.getX() + t.getWidth() / 2;
    // Nodes on the same row count as going downwards.
    boolean down = s.getY() <= t.getY();
    double sy = down ? s.getY() + s.getHeight() : s.getY();
    double ty = down ? t.getY() : t.getY() + t.getHeight();
    // Ports are relative to the node centre, with x 0. A node of height 40 gets a port at +20 on
    // its bottom and -20 on its top.
    route.setSourcePoint(new Point(0, sy - (s.getY() + s.getHeight() / 2)));
    route.setTargetPoint(new Point(0, ty - (t.getY() + t.getHeight() / 2)));
    // Bends are added only when the centres are not aligned, and they are absolute, unlike the
    // ports. Both lie halfway between the port heights.
    if (orthogonal && sx != tx) {
      double mid = (sy + ty) / 2;
      route.addPoint(new Point(sx, mid));
      route.addPoint(new Point(tx, mid));
    }
  }
}
