package app.ui.options;

/**
 * The editor node of one item, with the value it shows.
 */
interface ItemNode extends OptionNode {
  OptionItem getItem();

  /**
   * The value the node shows, which may differ from the item's.
   */
  Object getValue();

  boolean isValueHidden();

  boolean isEnabled();

  boolean isActive();
}
