package layout;

/**
 * Holds one graph element for the entry subclasses.
 */
class ElementEntry {
  private final Object element;

  ElementEntry(Object element) {
    this.element = element;
  }

  Object getElement() {
    return element;
  }
}
