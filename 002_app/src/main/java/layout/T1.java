package layout;

/**
 * A node label.
 */
public class T1 extends PlacedLabel implements app.layout.NodeLabelHost {
  /**
   * The owner is the node; LayoutGraph.addNodeLabel makes and registers one.
   */
  public T1(Object node, double width, double height) {
    super(node, width, height);
  }
}
