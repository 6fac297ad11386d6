package app.ui.options;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

/**
 * A colour swatch icon.
 */
class ThreadInfo implements Icon {
  private Color color;

  ThreadInfo(Color color) {
    this.color = color;
  }

  void setColor(Color color) {
    this.color = color;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    // A null colour leaves the swatch unfilled, but the border is still drawn.
    if (color != null) {
      g.setColor(color);
      g.fillRect(x, y, getIconWidth(), getIconHeight());
    }
    g.setColor(Color.darkGray);
    // The width and height are reduced by one because drawRect covers one pixel more than its
    // size, keeping the border inside 12 by 12.
    g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
  }

  public int getIconWidth() {
    return 12;
  }

  public int getIconHeight() {
    return 12;
  }
}
