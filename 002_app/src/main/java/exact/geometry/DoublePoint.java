package exact.geometry;

/**
 * No equals or hashCode is defined, so two points with equal coordinates are distinct hash map
 * keys.
 */
public class DoublePoint
{
  public final double x;
  public final double y;

  public DoublePoint(double x, double y)
  {
    this.x = x;
    this.y = y;
  }
}
