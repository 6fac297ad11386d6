package app.interpolation;

/**
 * Brings its values to a point of the animation (0 to 1).
 */
public interface Interpolator {
  /**
   * Progress 0 means the start of the animation and 1 its end.
   */
  void update(double progress);
}
