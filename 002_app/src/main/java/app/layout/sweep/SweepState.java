package app.layout.sweep;

/**
 * The settings of one edge for the constraint layout.
 */
class SweepState {
  private final double width;
  private final double height;
  private final double minWidth;
  private final double margin;
  private final double weight;
  private final boolean fixed;
  private final boolean movable;
  private final byte horizontalAlignment;
  private final byte verticalAlignment;

  /**
   * The arguments are width, height, minimum width, margin, weight, then fixed and movable, then
   * the two alignments. Nothing is checked, so negative sizes pass through.
   */
  SweepState(double width, double height, double minWidth, double margin, double weight, boolean fixed, boolean movable,
      byte horizontalAlignment, byte verticalAlignment) {
    this.width = width;
    this.height = height;
    this.minWidth = minWidth;
    this.margin = margin;
    this.weight = weight;
    this.fixed = fixed;
    this.movable = movable;
    this.horizontalAlignment = horizontalAlignment;
    this.verticalAlignment = verticalAlignment;
  }

  double getWidth() {
    return width;
  }

  double getHeight() {
    return height;
  }

  double getMinWidth() {
    return minWidth;
  }

  double getMargin() {
    return margin;
  }

  double getWeight() {
    return weight;
  }

  boolean isFixed() {
    return fixed;
  }

  boolean isMovable() {
    return movable;
  }

  byte getHorizontalAlignment() {
    return horizontalAlignment;
  }

  byte getVerticalAlignment() {
    return verticalAlignment;
  }
}
