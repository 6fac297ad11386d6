package app.ui.options;

/**
 * The "values differ" test of the string items.
 */
final class ValueUtil {
  private ValueUtil() {
  }

  static boolean differ(Object a, Object b) {
    // This is the same test as ColorNames.differs, so changing that test changes this one too.
    return ColorNames.differs(a, b);
  }
}
