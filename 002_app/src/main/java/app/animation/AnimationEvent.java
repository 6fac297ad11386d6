package app.animation;

/**
 * An animation began (3) or finished (4).
 */
public class AnimationEvent {
  public static final int STARTED = 3;
  public static final int FINISHED = 4;
  private final int type;

  /**
   * The type is stored as given; nothing checks that it is STARTED or FINISHED.
   */
  public AnimationEvent(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }
}
