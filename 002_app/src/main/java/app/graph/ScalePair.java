package app.graph;

import app.interpolation.Interpolator;
import app.interpolation.PairValue;
import app.interpolation.ScalarValue;

/**
 * Moves and scales a picture from one centre and scale to another: the centre's x and y, and
 * the (scale, offset) pairs of both directions, at the animation's progress.
 */
final class ScalePair implements Interpolator {
  private final double x0;
  private final double y0;
  private final double x1;
  private final double y1;
  private final double s0;
  private final double s1;
  private double x;
  private double y;
  private double scale;

  ScalePair(double x0, double y0, double x1, double y1, double s0, double s1) {
    this.x0 = x0;
    this.y0 = y0;
    this.x1 = x1;
    this.y1 = y1;
    this.s0 = s0;
    this.s1 = s1;
    // Starts at progress 0 so x, y and scale hold the start values before the first update.
    update(0);
  }

  public void update(double progress) {
    // Straight-line blend: with x0 10 and x1 30, progress 0.5 gives 20; progress outside 0 to 1
    // goes past the ends.
    x = x0 + (x1 - x0) * progress;
    y = y0 + (y1 - y0) * progress;
    scale = s0 + (s1 - s0) * progress;
  }

  static ScalarValue getX(ScalePair pair) {
    return () -> pair.x;
  }

  static ScalarValue getY(ScalePair pair) {
    return () -> pair.y;
  }

  static PairValue getWidth(ScalePair pair) {
    return pair.offsets();
  }

  static PairValue getHeight(ScalePair pair) {
    return pair.offsets();
  }

  private PairValue offsets() {
    // The pair reads scale each time it is asked, so it follows later updates; the second value is
    // always 0.
    return new PairValue() {
      public double getFirst() {
        return scale;
      }

      public double getSecond() {
        return 0;
      }
    };
  }
}
