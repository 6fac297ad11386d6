package app.ui.options;

/**
 * The property-sheet row of one item.
 */
class EditorItem implements ItemListener, EditableItem {
  private final OptionItem item;

  private EditorItem(OptionItem item) {
    this.item = item;
  }

  static EditorItem create(OptionItem item) {
    return new EditorItem(item);
  }

  public OptionItem getItem() {
    return item;
  }

  public boolean isHidden() {
    return false;
  }
}
