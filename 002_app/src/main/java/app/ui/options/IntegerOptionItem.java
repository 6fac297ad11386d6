package app.ui.options;

/**
 * An integer item; its bounds and integer-only flag are properties.
 */
public class IntegerOptionItem extends ObjectOptionItem {
  /**
   * Shares the numeric item's keys; InlineEditor reads these bounds as Integer values.
   */
  public static final String MINIMUM_KEY = NumericOptionItem.MINIMUM_KEY;
  public static final String MAXIMUM_KEY = NumericOptionItem.MAXIMUM_KEY;
  public static final String INTEGER_ONLY_KEY = NumericOptionItem.INTEGER_ONLY_KEY;

  public IntegerOptionItem(String name, Integer value) {
    super(name, value);
    setType(Integer.class);
  }
}
