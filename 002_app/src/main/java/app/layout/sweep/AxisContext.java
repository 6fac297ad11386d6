package app.layout.sweep;

/**
 * The settings of tick placement: the least step between ticks, the unit of nice values on a
 * log scale (max value) and how many of them a side takes (count limits of horizontal and
 * vertical sides).
 */
class AxisContext {
  /** The node sides: top, bottom, left, right. */
  private static final int[] TICK_MASKS = {1, 2, 4, 8};
  private final double minStep;
  private final double maxValue;
  private final boolean logScale;
  private final CountLimits limits;

  /** How many nice units horizontal (forward) and vertical (backward) sides take. */
  static final class CountLimits {
    private final int forward;
    private final int backward;

    CountLimits(int forward, int backward) {
      this.forward = forward;
      this.backward = backward;
    }

    int forward() {
      return forward;
    }

    int backward() {
      return backward;
    }
  }

  /**
   * Values are stored as given. Nothing checks ranges or a null limits object.
   */
  AxisContext(double minStep, double maxValue, boolean logScale, CountLimits limits) {
    this.minStep = minStep;
    this.maxValue = maxValue;
    this.logScale = logScale;
    this.limits = limits;
  }

  double getMinStep() {
    return minStep;
  }

  double getMaxValue() {
    return maxValue;
  }

  boolean isLogScale() {
    return logScale;
  }

  CountLimits getCountLimits() {
    return limits;
  }

  static int[] getTickMasks() {
    return TICK_MASKS;
  }

  /**
   * Returns the very instance passed in, null included; no copy is made.
   */
  static AxisContext configOf(AxisContext axis) {
    return axis;
  }
}
