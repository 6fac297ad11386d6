package app.layout.sweep;

/**
 * The base of the axis settings: a linear axis, flipped or not.
 */
abstract class AxisBase {
  private final boolean flipped;

  AxisBase(boolean flipped) {
    this.flipped = flipped;
  }

  /**
   * Always linear here, but subclasses may override this to report a log scale.
   */
  public boolean isLogScale() {
    return false;
  }

  protected boolean isInverted() {
    return flipped;
  }
}
