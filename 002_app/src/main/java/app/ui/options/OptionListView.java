package app.ui.options;

/**
 * A view that lists items and can select one.
 */
interface OptionListView {
  /**
   * Only selection is required of a view.
   */
  void selectItem(OptionItem item);
}
