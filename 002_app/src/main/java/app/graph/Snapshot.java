package app.graph;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * A picture of a view and where it was taken.
 */
public final class Snapshot {
  final BufferedImage image;
  final Rectangle bounds;

  /**
   * bounds gives the size the image is drawn at when the scale is 1.
   */
  Snapshot(BufferedImage image, Rectangle bounds) {
    this.image = image;
    this.bounds = bounds;
  }
}
