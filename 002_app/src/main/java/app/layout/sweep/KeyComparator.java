package app.layout.sweep;

/**
 * Tells whether a stored value is the one asked for.
 */
interface KeyComparator {
  /**
   * Argument order matters: the wanted key comes first and the stored value second.
   */
  boolean matches(Object wanted, Object stored);
}
