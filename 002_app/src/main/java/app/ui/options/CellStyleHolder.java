package app.ui.options;

/**
 * A renderer with a form entry that styles its cells; an entry that is an editor node is its
 * context.
 */
interface CellStyleHolder extends OptionRenderer {
  FormItem getCellStyle();

  void setCellStyle(FormItem style);

  /**
   * Null when the style is not an ItemNode.
   */
  default ItemNode getContext() {
    return getCellStyle() instanceof ItemNode ? (ItemNode) getCellStyle() : null;
  }
}
