package app.ui.convert;

/**
 * Turns a value of a class into its text.
 */
public interface Converter {
  /**
   * type is the class the value is taken as, which may differ from the value's runtime class.
   */
  String convert(Object value, Class type);
}
