package app.ui.options;

import java.awt.Color;
import app.ui.convert.Converter;

/**
 * Colours as text: "#RRGGBB" ("#RRGGBBAA" with alpha) or "r,g,b" ("r,g,b,a").
 */
class ColorConverter implements Converter {
  private final String numberFormat;
  private final boolean alpha;

  private ColorConverter(String numberFormat, boolean alpha) {
    this.numberFormat = numberFormat;
    this.alpha = alpha;
  }

  static ColorConverter forOption(ColorOptionItem item) {
    return new ColorConverter(ColorOptionItem.getNumberFormat(item), ColorOptionItem.getAlphaMode(item));
  }

  static String format(Color color, String numberFormat, boolean alpha) {
    if (color == null) {
      // Null gives empty text, not null.
      return "";
    }
    // Only "rgb" gives decimals; any other format, unknown ones too, gives hex.
    if ("rgb".equals(numberFormat)) {
      return color.getRed() + "," + color.getGreen() + "," + color.getBlue() + (alpha ? "," + color.getAlpha() : "");
    }
    String hex = String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
    // Alpha is appended last: red at alpha 128 is "#FF000080", or "255,0,0,128" in rgb.
    return alpha ? hex + String.format("%02X", color.getAlpha()) : hex;
  }

  /** The colour a text names, null when it names none. */
  Color parse(String text) {
    String t = text.trim();
    try {
      // Hex needs exactly 7 or 9 characters; without alpha digits the colour is opaque (255).
      if (t.startsWith("#") && (t.length() == 7 || t.length() == 9)) {
        int a = t.length() == 9 ? Integer.parseInt(t.substring(7, 9), 16) : 255;
        return new Color(Integer.parseInt(t.substring(1, 3), 16), Integer.parseInt(t.substring(3, 5), 16),
            Integer.parseInt(t.substring(5, 7), 16), a);
      }
      String[] parts = t.split(",");
      if (parts.length == 3 || parts.length == 4) {
        return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()),
            parts.length == 4 ? Integer.parseInt(parts[3].trim()) : 255);
      }
    } catch (IllegalArgumentException ex) {
      return null;
    }
    // Any other shape names no colour.
    return null;
  }

  public String convert(Object value, Class type) {
    return format((Color) value, numberFormat, alpha);
  }
}
