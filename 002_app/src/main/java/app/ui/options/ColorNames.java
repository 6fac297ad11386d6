package app.ui.options;

import java.awt.Color;
import java.util.Arrays;

/**
 * Value helpers of the editors: boxing, conversions and the "values differ" tests (arrays by
 * their elements).
 */
final class ColorNames {
  private ColorNames() {
  }

  static Boolean box(boolean value) {
    return Boolean.valueOf(value);
  }

  static boolean toBoolean(Object value) {
    // Only Boolean.TRUE is true; null and other values are false.
    return Boolean.TRUE.equals(value);
  }

  static Color toColor(Object value) {
    return value instanceof Color ? (Color) value : null;
  }

  static boolean differs(Object a, Object b) {
    // Arrays are compared element by element, so equal contents in two arrays do not differ.
    if (a instanceof Object[] && b instanceof Object[]) {
      return !Arrays.equals((Object[]) a, (Object[]) b);
    }
    // Two nulls are equal; null against a value differs.
    return a == null ? b != null : !a.equals(b);
  }

  static boolean isDifferent(Object a, Object b) {
    return differs(a, b);
  }
}
