package app.ui.options;

/**
 * Listens to the changes of an option item.
 */
public interface ChangeListener {
  /**
   * Called once per change of the item.
   */
  void optionChanged(OptionEvent event);
}
