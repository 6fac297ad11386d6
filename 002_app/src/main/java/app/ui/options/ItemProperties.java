package app.ui.options;

/**
 * Names of the item properties the editors follow.
 */
final class ItemProperties {
  static final String AVAILABLE_VALUES = "availableValues";
  /**
   * Property names as the items store them; a change here breaks the lookups.
   */
  static final String TABLE_RENDERER = "TableEditorFactory.renderer";

  private ItemProperties() {
  }
}
