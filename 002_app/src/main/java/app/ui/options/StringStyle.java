package app.ui.options;

/**
 * How a string item is edited: a text area or a formatted field.
 */
final class StringStyle {
  static final StringStyle DEFAULT = new StringStyle("default");
  static final StringStyle FORMATTED = new StringStyle("formatted");
  private final String name;

  /**
   * Private constructor: DEFAULT and FORMATTED are the only instances, so == compares them.
   */
  private StringStyle(String name) {
    this.name = name;
  }

  public String toString() {
    return name;
  }
}
