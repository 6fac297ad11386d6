package app.interpolation;

/**
 * A pair of values that follows an animation.
 */
public interface PairValue {
  /**
   * Both values may change between calls as the animation moves.
   */
  double getFirst();

  double getSecond();
}
