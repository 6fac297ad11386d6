package app.ui.options;

import app.ui.convert.Converter;
import app.ui.convert.Converters;

/**
 * Turns values into text with a given converter, else the default one; no text is "".
 */
class TextConverter implements Converter {
  private final Converter converter;

  /**
   * A value that is not a Converter, null included, selects Converters.getDefault() instead.
   */
  TextConverter(Object converter) {
    this.converter = converter instanceof Converter ? (Converter) converter : Converters.getDefault();
  }

  public String convert(Object value, Class type) {
    String text = converter.convert(value, type);
    // Null text from the converter becomes "", so callers never receive null.
    return text != null ? text : "";
  }
}
