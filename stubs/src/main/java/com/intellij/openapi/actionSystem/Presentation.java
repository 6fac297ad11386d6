// Stand-in for the host platform's presentation of an action: its text and whether it shows.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.util.Key;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Presentation {
  private final Map<Key<?>, Object> clientProperties = new ConcurrentHashMap<>();
  private String text;
  private boolean visible = true;
  private boolean enabled = true;

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @SuppressWarnings("unchecked")
  public <T> T getClientProperty(Key<T> key) {
    return (T)clientProperties.get(key);
  }

  public <T> void putClientProperty(Key<T> key, T value) {
    if (value == null) clientProperties.remove(key); else clientProperties.put(key, value);
  }

  public void setEnabledAndVisible(boolean value) {
    enabled = value;
    visible = value;
  }

  public boolean isEnabledAndVisible() {
    return enabled && visible;
  }
}
