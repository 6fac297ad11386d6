package app.ui.options;

/**
 * Something with a value.
 */
public interface ValueSource {
  /**
   * The value's type is up to the implementer; callers cast or convert it themselves.
   */
  Object getValue();
}
