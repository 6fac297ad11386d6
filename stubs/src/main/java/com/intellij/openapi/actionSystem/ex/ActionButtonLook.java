// Stand-in for the host platform's look of action buttons: the stand-in paints the component's background.
package com.intellij.openapi.actionSystem.ex;

import java.awt.Graphics;
import javax.swing.JComponent;

public class ActionButtonLook {
  public static final ActionButtonLook SYSTEM_LOOK = new ActionButtonLook();

  public void paintBackground(Graphics g, JComponent component) {
    if (!component.isOpaque()) return;
    g.setColor(component.getBackground());
    g.fillRect(0, 0, component.getWidth(), component.getHeight());
  }

  public void updateUI() {
  }
}
