package app.graph;

import java.awt.Color;
import layout.EdgeLayout;

/**
 * An edge realizer: the route of the edge.
 */
public class GraphNode extends EdgeLayout {
  private Color lineColor = Color.black;
  private boolean visible = true;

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
