package app.ui.options;

/**
 * A password item: its value is a String or null.
 */
public class PasswordItem extends ObjectOptionItem {
  public PasswordItem(String name, Object value) {
    // The value is stored as given; nothing here checks its type.
    super(name, value);
  }
}
