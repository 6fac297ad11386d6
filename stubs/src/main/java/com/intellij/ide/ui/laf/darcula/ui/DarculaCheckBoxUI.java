// Stands in for the host platform's check-box look: the text starts after the check icon and its gap.
package com.intellij.ide.ui.laf.darcula.ui;

import java.awt.Rectangle;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.plaf.basic.BasicCheckBoxUI;

public class DarculaCheckBoxUI extends BasicCheckBoxUI {
  public Rectangle getTextRect(JCheckBox checkBox) {
    Icon icon = getDefaultIcon();
    int x = checkBox.getInsets().left + (icon != null ? icon.getIconWidth() + checkBox.getIconTextGap() : 0);
    return new Rectangle(x, 0, Math.max(0, checkBox.getWidth() - x), checkBox.getHeight());
  }
}
