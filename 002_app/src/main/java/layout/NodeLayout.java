package layout;

/**
 * The box of a node: its upper left corner and its size.
 */
public class NodeLayout {
  private double x;
  private double y;
  private double width;
  private double height;

  /**
   * Size is not checked; negative or zero values are kept.
   */
  public NodeLayout(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Keeps the upper left corner, so the centre moves: 30 to 50 wide moves it 10 right.
   */
  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public String toString() {
    return "[" + x + ", " + y + ", " + width + " x " + height + "]";
  }
}
