package app.animation;

/**
 * Something animated: started, then ended, at its start time.
 */
public interface AnimationObject {
  /**
   * Called before end on the same object.
   */
  void start();

  void end();

  long getStartTime();
}
