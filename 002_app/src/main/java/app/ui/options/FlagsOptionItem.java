package app.ui.options;

/**
 * An item of bit flags.
 */
public class FlagsOptionItem extends ObjectOptionItem {
  public FlagsOptionItem(String name, Object value) {
    // The value is kept as given; no type is set, unlike integer items.
    super(name, value);
  }
}
