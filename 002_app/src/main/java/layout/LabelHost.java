package layout;

/**
 * Combines label data with access to the label's model and layouter.
 */
public interface LabelHost extends LabelLayoutData, LabelInfo {

  /**
   * Retrieves the currently installed label layout model.
   * @return the currently installed label layout model.
   */
  public LabelModel getLabelModel();

  /*
  * Returns the label layouter for a labeled item.
  */
  public LabelLayouter getLabelLayouter();
}
