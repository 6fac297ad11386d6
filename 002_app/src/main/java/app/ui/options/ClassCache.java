package app.ui.options;

/**
 * Classes the converters look up once by name.
 */
final class ClassCache {
  /**
   * Filled once by the converters.
   */
  static Class urlClass;

  private ClassCache() {
  }

  /**
   * A missing class throws NoClassDefFoundError.
   */
  static Class loadClass(String name) {
    return ClassRegistry.loadClass(name);
  }
}
