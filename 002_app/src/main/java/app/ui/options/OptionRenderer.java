package app.ui.options;

/**
 * A table renderer of an item, whose inner renderer follows the item's renderer property.
 */
interface OptionRenderer {
  ItemNode getContext();

  static CellRendererAdapter getDelegate(OptionRenderer renderer) {
    // Works only for OptionTableCellRenderer; any other implementation throws ClassCastException.
    return OptionTableCellRenderer.getDelegate((OptionTableCellRenderer) renderer);
  }
}
