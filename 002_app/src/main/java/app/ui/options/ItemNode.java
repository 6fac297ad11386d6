package app.ui.options;

/**
 * The editor node of one item, with the value it shows.
 */
interface ItemNode extends OptionNode {
  OptionItem getItem();

  Object getValue();

  default boolean isValueHidden() {
    return false;
  }

  default boolean isEnabled() {
    return getItem().isEnabled();
  }

  default boolean isActive() {
    return true;
  }
}
