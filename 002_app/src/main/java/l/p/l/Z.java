package l.p.l;

/**
 * An element of the graph that is placed as a whole.
 */
final class Z {
  private final Object element;

  Z(Object element) {
    this.element = element;
  }

  /**
   * Returns the element exactly as given to the constructor.
   */
  static Object l(Z z) {
    return z.element;
  }
}
