package app.graph;

import app.base.RawEdge;
import java.awt.Color;
import java.awt.Graphics2D;
import layout.EdgeLayout;

/**
 * An edge realizer: the route of the edge.
 */
public class GraphNode extends EdgeLayout {
  private Color lineColor = Color.black;
  private boolean visible = true;
  private final NodeView sourcePort = new NodeView();
  private final NodeView targetPort = new NodeView();
  /**
   * Null until bind is called; selection checks and realizer lookups go through it.
   */
  private RealizerProvider graph;
  private graph.base.Edge2 edge;

  public GraphNode() {
    sourcePort.setOwner(this);
    targetPort.setOwner(this);
  }

  /** Ties the realizer to the edge it draws. */
  void bind(RealizerProvider graph, RawEdge edge) {
    this.graph = graph;
    this.edge = (graph.base.Edge2) edge;
  }

  /** Ports are painted on selected edges. */
  static boolean isPortPaintingEnabled(GraphNode realizer, Graphics2D g) {
    // The graphics are not read. A null realizer paints no ports.
    return realizer != null && realizer.isSelected();
  }

  public boolean isSelected() {
    // A realizer that has not been bound is never selected.
    return graph != null && graph.isSelected(edge);
  }

  /** The views redraw the edge. */
  public void invalidate() {
    // Does nothing until the realizer is bound.
    if (graph != null) {
      graph.updateViews();
    }
  }

  public NodeView getSourcePort() {
    return sourcePort;
  }

  /**
   * Only valid for a bound realizer; each call looks the node's realizer up afresh.
   */
  public Coordinates getSourceRealizer() {
    return graph.getRealizer(edge.source());
  }

  public Coordinates getTargetRealizer() {
    return graph.getRealizer(edge.target());
  }

  public Color getLineColor() {
    return lineColor;
  }

  public void setLineColor(Color color) {
    lineColor = color;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * The copy is not bound and gets new ports of its own. Colour, visibility, both end points and
   * all bends are taken over.
   */
  public GraphNode copy() {
    GraphNode copy = new GraphNode();
    copy.lineColor = lineColor;
    copy.visible = visible;
    copy.setSourcePoint(getSourcePoint());
    copy.setTargetPoint(getTargetPoint());
    for (int i = 0; i < pointCount(); i++) {
      copy.addPoint(getPoint(i));
    }
    return copy;
  }
}
