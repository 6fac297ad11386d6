// Stand-in for the host platform's look of an action: whether it is shown and enabled.
package com.intellij.openapi.actionSystem;

public class Presentation {
  private final java.beans.PropertyChangeSupport changes = new java.beans.PropertyChangeSupport(this);
  private final java.util.Map<com.intellij.openapi.util.Key<?>, Object> clientProperties = new java.util.concurrent.ConcurrentHashMap<>();
  private boolean visible = true;
  private boolean enabled = true;
  private String text;
  private javax.swing.Icon icon;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    String old = this.text;
    this.text = text;
    changes.firePropertyChange("text", old, text);
  }

  public javax.swing.Icon getIcon() {
    return icon;
  }

  public void setIcon(javax.swing.Icon icon) {
    javax.swing.Icon old = this.icon;
    this.icon = icon;
    changes.firePropertyChange("icon", old, icon);
  }

  @SuppressWarnings("unchecked")
  public <T> T getClientProperty(com.intellij.openapi.util.Key<T> key) {
    return (T)clientProperties.get(key);
  }

  public <T> void putClientProperty(com.intellij.openapi.util.Key<T> key, T value) {
    Object old = value == null ? clientProperties.remove(key) : clientProperties.put(key, value);
    changes.firePropertyChange(key.toString(), old, value);
  }

  public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    changes.addPropertyChangeListener(listener);
  }

  public boolean isVisible() {
    return visible;
  }

  /**
   * Unlike the platform, fires no "visible" change event; the enabled setters likewise fire none.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabledAndVisible() {
    return enabled && visible;
  }

  public void setEnabledAndVisible(boolean value) {
    enabled = value;
    visible = value;
  }
}
