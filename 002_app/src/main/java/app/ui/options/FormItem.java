package app.ui.options;

/**
 * A yes/no entry of a form: it can be set, reset to a default, or stand as a placeholder.
 */
interface FormItem extends FormNode {
  boolean isMutable();

  void setValue(boolean value);

  /**
   * Resets the entry to the given default value.
   */
  void resetValue(boolean value);

  boolean isPlaceholder();
}
