package app.ui.format;

import java.text.NumberFormat;

/**
 * Writes numbers with a number format; other values as their own text.
 */
public class ResourceMap {
  private final NumberFormat format;

  public ResourceMap(NumberFormat format) {
    this.format = format;
  }

  public String format(Object value, Class type) {
    if (value == null) {
      return null;
    }
    // Numbers go through the given NumberFormat, so grouping and decimals follow it; anything else
    // uses toString.
    return value instanceof Number ? format.format(value) : value.toString();
  }
}
