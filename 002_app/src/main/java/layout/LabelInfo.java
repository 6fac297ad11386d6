package layout;

public interface LabelInfo {
  /**
   * The label's placement parameter.
   */
  Object getParameter();
}
