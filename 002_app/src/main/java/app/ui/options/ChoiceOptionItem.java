package app.ui.options;

/**
 * An item whose value is one of its choices.
 */
public class ChoiceOptionItem extends ObjectOptionItem implements ItemArrayHolder {
  private final Object[] items;

  public ChoiceOptionItem(String name, Object[] items, Object value) {
    super(name, value);
    // The array is held as passed in, so later changes to it show.
    this.items = items;
  }

  public Object[] getItems() {
    return items;
  }
}
