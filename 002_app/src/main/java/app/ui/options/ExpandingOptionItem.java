package app.ui.options;

/**
 * An item whose editor takes the spare height of a form.
 */
public class ExpandingOptionItem extends ObjectOptionItem {
  public ExpandingOptionItem(String name, Object value) {
    // Adds nothing but its type, which marks it for expanding.
    super(name, value);
  }
}
