// Stand-in for the host platform's look of an action: whether it is shown and enabled.
package com.intellij.openapi.actionSystem;

public class Presentation {
  private boolean visible = true;
  private boolean enabled = true;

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

  public boolean isEnabledAndVisible() {
    return enabled && visible;
  }

  public void setEnabledAndVisible(boolean value) {
    enabled = value;
    visible = value;
  }
}
