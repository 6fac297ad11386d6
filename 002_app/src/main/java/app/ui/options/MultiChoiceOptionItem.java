package app.ui.options;

/**
 * An item whose value is one of its choices, offered by a choice editor.
 */
public class MultiChoiceOptionItem extends ChoiceOptionItem {
  /**
   * Value and choices are kept by ChoiceOptionItem; this class adds no behaviour.
   */
  public MultiChoiceOptionItem(String name, Object[] items, Object value) {
    super(name, items, value);
  }
}
