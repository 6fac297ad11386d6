package app.ui.options;

/**
 * The list cell of a separator renderer: the separator's line is painted over it.
 */
class SeparatorListRenderer extends HighlightingListCellRenderer {
  SeparatorListRenderer(SeparatorCellRenderer renderer) {
    // Painting is handed to the separator renderer through a method reference.
    super(renderer::paintSeparator);
  }
}
