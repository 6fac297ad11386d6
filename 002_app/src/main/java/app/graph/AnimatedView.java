package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something drawn that moves as a whole in an animation.
 */
public interface AnimatedView {
  /**
   * The area that paint draws in.
   */
  Rectangle getBounds();

  void paint(Graphics2D g);
}
