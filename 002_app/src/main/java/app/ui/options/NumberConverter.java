package app.ui.options;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import app.ui.convert.Converter;

/**
 * Writes numbers with a decimal pattern of a locale (the fallback locale when none is given).
 */
class NumberConverter implements Converter {
  static final String DEFAULT_PATTERN = "0.0##";
  static final Locale FALLBACK_LOCALE = Locale.US;
  private final DecimalFormat format;

  NumberConverter(Locale locale, String pattern, Locale fallback) {
    // A null locale uses fallback; pattern 0.0## writes 2 as 2.0 and 1.23456 as 1.235.
    format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(locale != null ? locale : fallback));
  }

  public String convert(Object value, Class type) {
    // Non-numbers use toString; null stays null.
    return value instanceof Number ? format.format(value) : value == null ? null : value.toString();
  }
}
