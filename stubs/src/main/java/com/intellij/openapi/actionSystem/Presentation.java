// Stand-in for the host platform's presentation of an action: its text and whether it shows.
package com.intellij.openapi.actionSystem;

public class Presentation {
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
}
