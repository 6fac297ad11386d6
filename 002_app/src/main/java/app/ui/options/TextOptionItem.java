package app.ui.options;

/**
 * A multi-line text item.
 */
public class TextOptionItem extends ObjectOptionItem {
  /**
   * The value goes to ObjectOptionItem as given; this type adds no behaviour.
   */
  public TextOptionItem(String name, Object value) {
    super(name, value);
  }
}
