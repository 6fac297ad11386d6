package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * Named properties of an owner, with change and veto listeners; a changed property is told
 * under its own name.
 */
class PropertyBag {
  /**
   * Plain HashMap: null keys and values are allowed, and access is not synchronised.
   */
  private final Map properties = new HashMap();
  private final PropertyChangeSupport changes;
  private final VetoableChangeSupport vetoes;

  PropertyBag(Object owner) {
    // Both supports name owner as event source, not this bag, and hold their own listener lists.
    changes = new PropertyChangeSupport(owner);
    vetoes = new VetoableChangeSupport(owner);
  }

  public Object getProperty(String key) {
    return properties.get(key);
  }

  public void setProperty(String key, Object value) {
    Object old = properties.put(key, value);
    // Fires after the store, with the old value; PropertyChangeSupport sends nothing when old and
    // new are equal and non-null.
    changes.firePropertyChange(key, old, value);
  }

  public void putProperty(String key, Object value) {
    // Identical to setProperty, event included.
    setProperty(key, value);
  }

  public void removeProperty(String key) {
    // Checked first so removing an absent key fires no event; the removed value becomes the old
    // value.
    if (properties.containsKey(key)) {
      changes.firePropertyChange(key, properties.remove(key), null);
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    changes.removePropertyChangeListener(listener);
  }

  public void addPropertyChangeListener(String name, PropertyChangeListener listener) {
    changes.addPropertyChangeListener(name, listener);
  }

  public void removePropertyChangeListener(String name, PropertyChangeListener listener) {
    changes.removePropertyChangeListener(name, listener);
  }

  public void firePropertyChange(String name, Object oldValue, Object newValue) {
    changes.firePropertyChange(name, oldValue, newValue);
  }

  public void firePropertyChange(PropertyChangeEvent event) {
    changes.firePropertyChange(event);
  }

  public void addVetoableChangeListener(VetoableChangeListener listener) {
    vetoes.addVetoableChangeListener(listener);
  }

  public void removeVetoableChangeListener(VetoableChangeListener listener) {
    vetoes.removeVetoableChangeListener(listener);
  }

  public void addVetoableChangeListener(String name, VetoableChangeListener listener) {
    vetoes.addVetoableChangeListener(name, listener);
  }

  public void removeVetoableChangeListener(String name, VetoableChangeListener listener) {
    vetoes.removeVetoableChangeListener(name, listener);
  }

  /**
   * Only notifies veto listeners and nothing is stored here; a veto surfaces as
   * PropertyVetoException to the caller.
   */
  public void fireVetoableChange(String name, Object oldValue, Object newValue) throws PropertyVetoException {
    vetoes.fireVetoableChange(name, oldValue, newValue);
  }

  public void fireVetoableChange(PropertyChangeEvent event) throws PropertyVetoException {
    vetoes.fireVetoableChange(event);
  }
}
