package app.ui.options;

/**
 * Where the property sheet shows the description of the selected item.
 */
public final class DescriptionPosition {
  public static final DescriptionPosition NONE = new DescriptionPosition();
  public static final DescriptionPosition LEFT = new DescriptionPosition();
  public static final DescriptionPosition RIGHT = new DescriptionPosition();
  public static final DescriptionPosition TOP = new DescriptionPosition();
  public static final DescriptionPosition BOTTOM = new DescriptionPosition();

  /**
   * Private, so these five constants are the only positions; compare them by identity.
   */
  private DescriptionPosition() {
  }
}
