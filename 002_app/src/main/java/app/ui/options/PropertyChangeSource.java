package app.ui.options;

import java.beans.PropertyChangeListener;

/**
 * Something that tells of its property changes, by name.
 */
public interface PropertyChangeSource {
  /**
   * Listeners register per property name only; this type offers no all-properties form.
   */
  void addPropertyChangeListener(String name, PropertyChangeListener listener);

  void removePropertyChangeListener(String name, PropertyChangeListener listener);
}
