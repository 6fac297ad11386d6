package app.graph;

/**
 * An editing mode that ignores input while an animation runs.
 */
public class AnimatedMode {
  private boolean animating;

  /**
   * Static, so only this package switches it; while true, input is ignored.
   */
  static void setAnimating(AnimatedMode mode, boolean animating) {
    mode.animating = animating;
  }

  public boolean isAnimating() {
    return animating;
  }
}
