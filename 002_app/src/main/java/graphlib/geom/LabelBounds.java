package graphlib.geom;

/**
 * The box of a label and the ratio of its distance.
 */
public class LabelBounds
{
  private double x;
  private double y;
  private final double width;
  private final double height;
  private double ratio;

  public LabelBounds(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public Rect getBounds()
  {
    // A new Rect on each call, so it reflects any move made by setCenter.
    return new Rect(x, y, width, height);
  }

  public double getRatio()
  {
    return ratio;
  }

  public void setRatio(double ratio)
  {
    this.ratio = ratio;
  }

  public void setCenter(double cx, double cy)
  {
    // The size stays the same and the corner moves. Center (50, 30) with a 20 by 10 box puts the
    // corner at (40, 25).
    x = cx - width / 2;
    y = cy - height / 2;
  }

  public String toString()
  {
    return getBounds().toString();
  }
}
