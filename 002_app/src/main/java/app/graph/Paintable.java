package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something drawn with the graph.
 */
public interface Paintable {
  void paint(Graphics2D g);

  /**
   * The area that paint draws into.
   */
  Rectangle getBounds();
}
