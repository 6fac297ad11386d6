package app.graph;

/**
 * The settings of a local view of the ancestor groups: whether the focus nodes are shown too.
 */
public class C {
  /**
   * On by default: the focus nodes are shown with their ancestor groups.
   */
  private boolean includeFocusNodes = true;

  public boolean c_9() {
    return includeFocusNodes;
  }

  public void c(boolean include) {
    includeFocusNodes = include;
  }
}
