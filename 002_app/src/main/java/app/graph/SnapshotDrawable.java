package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Draws a snapshot moved and scaled by its parameters: x and y of its centre, then the
 * horizontal and vertical scale and offset pairs.
 */
public class SnapshotDrawable implements Paintable {
  private final Snapshot snapshot;
  /**
   * Holds x, y, horizontal scale, horizontal offset, vertical scale and vertical offset; all are 0
   * until set.
   */
  private final double[] parameters = new double[6];

  public SnapshotDrawable(Snapshot snapshot) {
    this.snapshot = snapshot;
  }

  /**
   * Returns the live array; writing to it changes what the next paint draws.
   */
  static double[] getParameters(SnapshotDrawable drawable) {
    return drawable.parameters;
  }

  public Rectangle getBounds() {
    // A width of 100 at scale 0.5 gives 50; centred at x 200 with offset 0, the left edge is at
    // 175.
    double w = snapshot.bounds.width * parameters[2];
    double h = snapshot.bounds.height * parameters[4];
    // floor for the corner and ceil for the size make the integer rectangle cover the fractional
    // box.
    return new Rectangle((int) Math.floor(parameters[0] - w / 2 + parameters[3]), (int) Math.floor(parameters[1] - h / 2 + parameters[5]),
        (int) Math.ceil(w), (int) Math.ceil(h));
  }

  public void paint(Graphics2D g) {
    Rectangle r = getBounds();
    g.drawImage(snapshot.image, r.x, r.y, r.width, r.height, null);
  }
}
