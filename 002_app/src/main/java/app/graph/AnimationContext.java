package app.graph;

/**
 * Opened when an animation begins and closed when it finishes (e.g. to hold the views' updates).
 */
public interface AnimationContext {
  /**
   * Each begin is followed by one finish when the animation ends.
   */
  void begin();

  void finish();
}
