package layout;

import graphlib.geom.Rect;

/**
 * A label of a graph element: its size, and its box once it is placed.
 */
public abstract class PlacedLabel implements app.graph.LabelItem {
  private Object owner;
  private final double width;
  private final double height;
  /**
   * Null until setBox. The box is not checked against width and height.
   */
  private Rect box;
  private String text = "";

  PlacedLabel(Object owner, double width, double height) {
    this.owner = owner;
    this.width = width;
    this.height = height;
  }

  public Object getOwner() {
    return owner;
  }

  /**
   * LayoutGraph.addLabel sets this.
   */
  void setOwner(Object owner) {
    this.owner = owner;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Rect getBox() {
    return box;
  }

  public void setBox(Rect box) {
    this.box = box;
  }
}
