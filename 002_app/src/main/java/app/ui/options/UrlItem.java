package app.ui.options;

/**
 * A URL item.
 */
public class UrlItem extends ObjectOptionItem {
  public UrlItem(String name, Object value) {
    // The value goes to ObjectOptionItem as given; this type adds no behaviour.
    super(name, value);
  }
}
