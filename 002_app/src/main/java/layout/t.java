package layout;

/**
 * An edge label.
 */
public class t extends PlacedLabel implements LabelHost {
  private Object parameter;

  public t(Object edge, double width, double height) {
    super(edge, width, height);
  }

  /**
   * The shape of the label is its box.
   */
  public Object getShape() {
    return getBox();
  }

  public Object getParameter() {
    return parameter;
  }

  public void setParameter(Object parameter) {
    this.parameter = parameter;
  }

  /**
   * Edge labels keep the bends of their edge.
   */
  public LabelModel getLabelModel() {
    // The lambda form needs LabelModel to have a single abstract method, and here it always
    // answers false.
    return () -> false;
  }

  public LabelLayouter getLabelLayouter() {
    // A new factory is made on every call, so callers never share one.
    return new LabelLayoutFactory();
  }
}
