package app.ui.convert;

/**
 * The default converter: the value's own text, null for null.
 */
public final class Converters {
  /**
   * Null stays null rather than becoming the text "null".
   */
  private static final Converter DEFAULT = (value, type) -> value == null ? null : value.toString();

  private Converters() {
  }

  public static Converter getDefault() {
    return DEFAULT;
  }
}
