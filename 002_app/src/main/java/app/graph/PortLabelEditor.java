package app.graph;

import java.awt.Rectangle;
import javax.swing.JComponent;

/**
 * The overview of a graph view: the whole graph scaled into the component.
 */
public class PortLabelEditor extends JComponent {
  private final RealizerProvider graph;

  public PortLabelEditor(RealizerProvider graph) {
    this.graph = graph;
  }

  private double scale(Rectangle box) {
    // One scale serves both axes, so the graph keeps its proportions, and a box side of 0 counts
    // as 1. A 200 by 100 box in a 100 by 100 component is scaled by 0.5.
    return Math.min(getWidth() / Math.max(1.0, box.width), getHeight() / Math.max(1.0, box.height));
  }

  /** The world x shown at a pixel column of the overview. */
  public double toWorldX(int x) {
    Rectangle box = graph.getBoundingBox();
    return box.x + x / scale(box);
  }

  /** The world y shown at a pixel row of the overview. */
  public double toWorldY(double y) {
    Rectangle box = graph.getBoundingBox();
    return box.y + y / scale(box);
  }
}
