package app.ui.options;

/**
 * An item shown in an option table; its cell renderer may be given as a property.
 */
class TableContext extends ObjectOptionItem {
  /**
   * Same key as ItemProperties.TABLE_RENDERER, so both names reach one property.
   */
  static final String CELL_RENDERER = ItemProperties.TABLE_RENDERER;

  TableContext(String name, Object value) {
    super(name, value);
  }
}
