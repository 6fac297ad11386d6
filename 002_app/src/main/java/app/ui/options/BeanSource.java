package app.ui.options;

import java.beans.PropertyChangeListener;

/**
 * Something that tells of all its property changes or of one by name.
 */
public interface BeanSource extends PropertyChangeSource {
  /**
   * Listens to every property, not to one name.
   */
  void addPropertyChangeListener(PropertyChangeListener listener);

  void removePropertyChangeListener(PropertyChangeListener listener);
}
