package app.graph;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Moving nodes into groups: the node under the mouse is the drop target, highlighted by a
 * frame around it.
 */
public class DragMode {
  private final RealizerProvider graph;
  private double mouseX;
  private double mouseY;

  public DragMode(RealizerProvider graph) {
    this.graph = graph;
  }

  public void mouseMoved(double x, double y) {
    mouseX = x;
    mouseY = y;
  }

  static double getMouseX(DragMode mode) {
    return mode.mouseX;
  }

  static double getMouseY(DragMode mode) {
    return mode.mouseY;
  }

  public RealizerProvider getGraph() {
    return graph;
  }

  /** The topmost node at (x, y), null when there is none. */
  public Object getGroupingDropTarget(double x, double y) {
    Object found = null;
    // Later hits overwrite earlier ones, so the last node in node order, the topmost, wins.
    for (graph.base.RawNode node : graph.nodes()) {
      if (graph.getRealizer(node).contains(x, y)) {
        found = node;
      }
    }
    return found;
  }

  public Shape getHighlightShape(Coordinates realizer) {
    // A frame 3 units outside the box on each side: a 10 by 10 box gets a 16 by 16 frame.
    return new Rectangle2D.Double(realizer.getX() - 3, realizer.getY() - 3, realizer.getWidth() + 6, realizer.getHeight() + 6);
  }

  public void paintHighlight(Graphics2D g, Coordinates realizer) {
    // The stroke is not restored, so later drawing on g keeps width 2.
    g.setStroke(new BasicStroke(2));
    g.draw(getHighlightShape(realizer));
  }
}
