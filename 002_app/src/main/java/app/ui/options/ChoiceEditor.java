package app.ui.options;

/**
 * An editor that picks its value from a list of choices.
 */
interface ChoiceEditor {
  OptionItem getItem();

  Object getValue();

  void setValue(Object value);

  void setItems(Object[] items);

  default boolean isActive() {
    return true;
  }

  default ChoiceEditor getModel() {
    return this;
  }

  default Object getSelection() {
    return getValue();
  }

  default void setChoices(Object[] choices) {
    setItems(choices);
  }

  default void select(Object value) {
    setValue(value);
  }
}
