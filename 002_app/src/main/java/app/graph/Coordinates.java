package app.graph;

import layout.NodeLayout;

/**
 * A node realizer: the node's box and the layer it is drawn in (0 foreground, 1 background).
 */
public class Coordinates extends NodeLayout {
  private byte layer;

  public Coordinates(double x, double y, double width, double height) {
    super(x, y, width, height);
  }

  public byte getLayer() {
    return layer;
  }

  public void setLayer(byte layer) {
    this.layer = layer;
  }

  public Coordinates copy() {
    Coordinates copy = new Coordinates(getX(), getY(), getWidth(), getHeight());
    copy.layer = layer;
    return copy;
  }
}
