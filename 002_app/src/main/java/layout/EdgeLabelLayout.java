package layout;

/**
 * The layout of one edge label: its shape, its parameters and the label it belongs to.
 */
public class EdgeLabelLayout {
  private final Object shape;
  private final Object parameter;
  private final LabelHost host;
  private final boolean removePoints;

  /**
   * A plain holder: all four values are fixed at construction and never checked.
   */
  public EdgeLabelLayout(Object shape, Object parameter, LabelHost host, boolean removePoints) {
    this.shape = shape;
    this.parameter = parameter;
    this.host = host;
    this.removePoints = removePoints;
  }

  public Object getShape() {
    return shape;
  }

  public Object getParameter() {
    return parameter;
  }

  public LabelHost getHost() {
    return host;
  }

  public boolean isRemovePoints() {
    return removePoints;
  }
}
