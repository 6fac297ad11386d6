package app.ui.options;

/**
 * The property bag of an option section.
 */
class PropertySupport extends PropertyBag {
  /**
   * Change events name owner as their source, not this bag.
   */
  PropertySupport(Object owner) {
    super(owner);
  }
}
