package app.ui.options;

/**
 * Picks the items a condition applies to.
 */
interface ItemFilter {
  /**
   * Called per item; true makes the condition apply to that item.
   */
  boolean accepts(OptionItem item);
}
