package app.ui.options;

/**
 * The table cell of a separator renderer.
 */
class SeparatorTableRenderer extends PaintingCellRenderer {
  SeparatorTableRenderer(SeparatorCellRenderer renderer) {
    // The separator renderer does the painting of table cells.
    super(renderer);
  }
}
