package app.ui.options;

/**
 * Something bound to one option item that follows its changes.
 */
public interface ItemListener extends ChangeListener {
  OptionItem getItem();

  default boolean isAlternate() {
    return false;
  }

  default boolean isEnabled() {
    return getItem().isEnabled();
  }

  /**
   * Ignores every event by default; override to follow changes.
   */
  default void optionChanged(OptionEvent event) {
  }
}
