package app.ui.options;

/**
 * Something that offers a list of choices.
 */
interface ItemArrayHolder {
  /**
   * The current choices, in the order they are offered.
   */
  Object[] getItems();
}
