// Stands in for the host platform's theme colours: the look and feel's panel background.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  private JBColor(Color color) {
    super(color.getRGB(), true);
  }

  public static Color background() {
    Color color = UIManager.getColor("Panel.background");
    return new JBColor(color != null ? color : Color.WHITE);
  }
}
