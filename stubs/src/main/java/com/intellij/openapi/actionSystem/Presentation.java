// Stands in for the host platform's presentation of an action.
package com.intellij.openapi.actionSystem;

public final class Presentation {
  private boolean enabled = true;
  private boolean visible = true;

  public void setEnabledAndVisible(boolean value) {
    enabled = value;
    visible = value;
  }

  public boolean isEnabledAndVisible() {
    return enabled && visible;
  }
}
