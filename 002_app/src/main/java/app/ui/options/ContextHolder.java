package app.ui.options;

/**
 * A renderer bound to the editor node it renders for.
 */
interface ContextHolder {
  /**
   * The editor node this renderer renders for, as last set.
   */
  ItemNode getContext();

  void setContext(ItemNode context);
}
