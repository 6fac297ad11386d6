package app.ui.options;

/**
 * A group of option items with properties of its own.
 */
public interface OptionContainer {
  /**
   * Properties are looked up by string key on the container itself.
   */
  Object getProperty(String key);

  void removeProperty(String key);
}
