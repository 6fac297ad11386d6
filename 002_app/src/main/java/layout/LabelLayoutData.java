package layout;

public interface LabelLayoutData {
  /**
   * The label's shape.
   */
  Object getShape();
}
