package app.ui.options;

/**
 * A number item; its bounds, locale and integer-only flag are properties.
 */
public class NumericOptionItem extends ObjectOptionItem {
  public static final String MINIMUM_KEY = "NumericOptionItem.minimum";
  public static final String MAXIMUM_KEY = "NumericOptionItem.maximum";
  public static final String INTEGER_ONLY_KEY = "NumericOptionItem.integerOnly";
  public static final String LOCALE_KEY = "NumericOptionItem.locale";

  public NumericOptionItem(String name, Number value) {
    super(name, value);
    // A null value gives type Double, so the item is edited as a decimal number.
    setType(value != null ? value.getClass() : Double.class);
  }
}
