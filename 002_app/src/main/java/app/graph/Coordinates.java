package app.graph;

import java.awt.Color;
import java.awt.geom.Point2D;
import layout.NodeLayout;

/**
 * A node realizer: the node's box, its colours and the layer it is drawn in (0 foreground,
 * 1 background).
 */
public class Coordinates extends NodeLayout {
  /** The obfuscator's flags: false, so the realizers and animations take their real paths. */
  public static boolean FLAG, controlFlag;
  /**
   * 0 draws in the foreground and 1 in the background; the default is 0.
   */
  private byte layer;
  private Color fillColor = Color.lightGray;
  private Color fillColor2;
  private Color lineColor = Color.black;

  public Coordinates(double x, double y, double width, double height) {
    super(x, y, width, height);
  }

  public byte getLayer() {
    return layer;
  }

  public void setLayer(byte layer) {
    this.layer = layer;
  }

  /**
   * Keeps the box and layer only; the colours are left at their defaults.
   */
  public Coordinates copy() {
    Coordinates copy = new Coordinates(getX(), getY(), getWidth(), getHeight());
    copy.layer = layer;
    return copy;
  }

  /**
   * The colour objects are shared, not cloned.
   */
  public Coordinates createCopy() {
    Coordinates copy = copy();
    copy.fillColor = fillColor;
    copy.fillColor2 = fillColor2;
    copy.lineColor = lineColor;
    return copy;
  }

  public void setX(double x) {
    setLocation(x, getY());
  }

  public void setY(double y) {
    setLocation(getX(), y);
  }

  public void setWidth(double width) {
    setSize(width, getHeight());
  }

  public void setHeight(double height) {
    setSize(getWidth(), height);
  }

  public double getCenterX() {
    return getX() + getWidth() / 2;
  }

  public double getCenterY() {
    return getY() + getHeight() / 2;
  }

  /**
   * Keeps the size: centring a 10-wide box at x = 5 puts its left edge at 0.
   */
  public void setCenter(double x, double y) {
    setLocation(x - getWidth() / 2, y - getHeight() / 2);
  }

  public Color getFillColor() {
    return fillColor;
  }

  public void setFillColor(Color color) {
    fillColor = color;
  }

  public Color getFillColor2() {
    return fillColor2;
  }

  public void setFillColor2(Color color) {
    fillColor2 = color;
  }

  public Color getLineColor() {
    return lineColor;
  }

  public void setLineColor(Color color) {
    lineColor = color;
  }

  public boolean contains(double x, double y) {
    // Points on the edge count as inside.
    return x >= getX() && x <= getX() + getWidth() && y >= getY() && y <= getY() + getHeight();
  }

  /**
   * Where the segment from an inner point (x1, y1) to an outer point (x2, y2) leaves the box;
   * false when it does not.
   */
  public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D result) {
    // The first point must be inside and the second outside, so the segment crosses the box border
    // exactly once.
    if (!contains(x1, y1) || contains(x2, y2)) {
      return false;
    }
    double lo = 0;
    double hi = 1;
    // Bisection: 50 halvings narrow the crossing to 2^-50 of the segment length.
    for (int i = 0; i < 50; i++) {
      double mid = (lo + hi) / 2;
      if (contains(x1 + (x2 - x1) * mid, y1 + (y2 - y1) * mid)) {
        lo = mid;
      } else {
        hi = mid;
      }
    }
    // Uses lo, the last point known to be inside, so the result lies on or just inside the box.
    result.setLocation(x1 + (x2 - x1) * lo, y1 + (y2 - y1) * lo);
    return true;
  }
}
