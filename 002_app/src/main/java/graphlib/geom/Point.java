package graphlib.geom;

public class Point
{
  /**
   * Public and final, so a Point never changes after it is built.
   */
  public final double x;
  public final double y;

  public Point(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }

  public String toString()
  {
    return "(" + x + ", " + y + ")";
  }
}
