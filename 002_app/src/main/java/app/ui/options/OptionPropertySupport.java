package app.ui.options;

/**
 * The property bag of an option group.
 */
class OptionPropertySupport extends PropertyBag {
  /**
   * Change events name owner as their source, not this bag.
   */
  OptionPropertySupport(Object owner) {
    super(owner);
  }
}
