package app.ui.options;

/**
 * A text item shown in as many rows as its value count property says.
 */
public class MultiValueOptionItem extends ObjectOptionItem {
  public static final String VALUE_KEY = "MultiValueOptionItem.rows";
  public static final String ALTERNATE_VALUE_KEY = "MultiValueOptionItem.alternateRows";

  /**
   * No behaviour of its own; editors read the row counts under these keys.
   */
  public MultiValueOptionItem(String name, Object value) {
    super(name, value);
  }
}
