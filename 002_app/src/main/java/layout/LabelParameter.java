package layout;

/**
 * A label's place: its distance from the source and its angle (radians) to the first segment.
 */
public class LabelParameter {
  public final double distance;
  public final double angle;
  /**
   * Readable only through getRatio; distance and angle are public final fields.
   */
  private final double ratio;

  public LabelParameter(double distance, double angle, double ratio) {
    this.distance = distance;
    this.angle = angle;
    this.ratio = ratio;
  }

  public double getRatio() {
    return ratio;
  }
}
