package app.ui.options;

/**
 * The property-sheet row of one item.
 */
class EditorItem implements ItemListener, EditableItem {
  private final OptionItem item;
  private final TableEditorPanel panel;

  /**
   * Private; rows are made through create.
   */
  private EditorItem(OptionItem item, TableEditorPanel panel) {
    this.item = item;
    this.panel = panel;
  }

  static EditorItem create(OptionItem item, TableEditorPanel panel) {
    return new EditorItem(item, panel);
  }

  /** Tells the sheet's table that the item's value, enabled or editable state changed. */
  public void optionChanged(OptionEvent event) {
    // Every kind of change updates only this row, and only while the row is shown.
    TableEditorPanel.getTableModel(panel).rowChanged(this);
  }

  public OptionItem getItem() {
    return item;
  }

  public boolean isSection() {
    return false;
  }
}
