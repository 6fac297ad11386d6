package app.ui.options;

/**
 * A yes/no item.
 */
public class BooleanOptionItem extends ObjectOptionItem {
  public BooleanOptionItem(String name, Object value) {
    super(name, value);
    // Fixes the type to Boolean after the superclass constructor has run.
    setType(Boolean.class);
  }
}
