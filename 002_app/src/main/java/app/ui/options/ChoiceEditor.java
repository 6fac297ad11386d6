package app.ui.options;

/**
 * An editor that picks its value from a list of choices.
 */
interface ChoiceEditor {
  /**
   * The item whose value this editor picks.
   */
  OptionItem getItem();

  Object getValue();

  void setValue(Object value);

  void setItems(Object[] items);

  boolean isActive();

  ChoiceEditor getModel();

  Object getSelection();

  void setChoices(Object[] choices);

  void select(Object value);
}
