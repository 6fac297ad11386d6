package app.ui.options;

/**
 * A cell renderer bound to the row it renders.
 */
interface ContextAwareEditor {
  /**
   * The row listener this renderer is bound to, as last set.
   */
  ItemListener getItem();

  void setItem(ItemListener item);
}
