package app.graph;

/**
 * Told before and after an animated thing (realizer or drawable) is animated.
 */
public interface AnimationHook {
  /**
   * The argument is a realizer or a drawable; callers must check its type.
   */
  void beforeAnimation(Object animated);

  void afterAnimation(Object animated);
}
