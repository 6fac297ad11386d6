package app.interpolation;

/**
 * A value that follows an animation.
 */
public interface ScalarValue {
  /**
   * The value may change between calls as the animation moves.
   */
  double getValue();
}
