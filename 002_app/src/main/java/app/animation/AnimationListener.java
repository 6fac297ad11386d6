package app.animation;

/**
 * Told when animations begin and finish.
 */
public interface AnimationListener {
  /**
   * Gets both kinds of event; getType tells them apart.
   */
  void onAnimationEvent(AnimationEvent event);
}
