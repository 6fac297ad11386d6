package layout;

/**
 * A candidate position at an offset from a node's centre: its side mask, its weight, and
 * whether it is a major one.
 */
public class Tick {
  private final double dx;
  private final double dy;
  private final int mask;
  private final double weight;
  /**
   * The only mutable field; false until setMajor.
   */
  private boolean major;

  private Tick(double dx, double dy, int mask, double weight) {
    this.dx = dx;
    this.dy = dy;
    this.mask = mask;
    this.weight = weight;
  }

  /**
   * No checks here; isValid tells whether a tick is usable.
   */
  public static Tick create(double dx, double dy, int mask, double weight) {
    return new Tick(dx, dy, mask, weight);
  }

  public boolean isMajor() {
    return major;
  }

  public void setMajor(boolean major) {
    this.major = major;
  }

  public int getMask() {
    return mask;
  }

  /** A tick with a side and a finite offset and weight. */
  public boolean isValid() {
    // Example: mask 0, or an offset or weight that is NaN or infinite, gives false.
    return mask != 0 && Double.isFinite(dx) && Double.isFinite(dy) && Double.isFinite(weight);
  }
}
