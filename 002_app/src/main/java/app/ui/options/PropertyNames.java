package app.ui.options;

/**
 * An enumeration item: its value is one of its items, which the item's editors may replace;
 * the items first given stay its source items.
 */
public class PropertyNames extends ObjectOptionItem implements ItemArrayHolder {
  public static final String RENDERER_PROPERTY = "EnumOptionItem.renderer";
  public static final String LISTENER_PROPERTY = "EnumOptionItem.listener";
  private final Object[] sourceItems;
  private Object[] items;

  public PropertyNames(String name, Object[] items, Object value) {
    super(name, value);
    // Both fields start as the same array; setItems replaces items while sourceItems keeps the
    // first.
    this.sourceItems = items;
    this.items = items;
  }

  public Object[] getItems() {
    return items;
  }

  public Object[] getSourceItems() {
    return sourceItems;
  }

  public void setItems(Object[] items) {
    Object[] old = this.items;
    this.items = items;
    // Listeners get the old and new arrays under ItemProperties.AVAILABLE_VALUES.
    firePropertyChange(ItemProperties.AVAILABLE_VALUES, old, items);
  }

  public void setItems(Object[] items, Object value) {
    // Items change before the value, so value listeners already see the new item set.
    setItems(items);
    setValue(value);
  }
}
