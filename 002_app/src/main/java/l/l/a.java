package l.l;

/**
 * The settings of a local view of the common parent group: whether its descendants are shown.
 */
public class a {
  /**
   * It starts false, so a new settings object hides the descendants until c(true) is called.
   */
  private boolean includeDescendants;

  public boolean c_9() {
    return includeDescendants;
  }

  public void c(boolean include) {
    includeDescendants = include;
  }
}
