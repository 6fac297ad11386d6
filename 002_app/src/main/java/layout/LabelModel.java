package layout;

public interface LabelModel {
  /**
   * Whether bends are removed for the label.
   */
  boolean isRemovePoints();
}
