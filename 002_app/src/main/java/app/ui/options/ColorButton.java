package app.ui.options;

import java.awt.Color;
import javax.swing.JButton;

/**
 * A button showing a colour swatch, and the colour's text when the layout asks for it
 * (layout 1).
 */
class ColorButton extends JButton {
  /**
   * The swatch icon is kept and recoloured rather than replaced.
   */
  private final ThreadInfo swatch;
  private final int layout;

  ColorButton(Color color, int style, int layout) {
    this.swatch = new ThreadInfo(color);
    this.layout = layout;
    setColor(color);
  }

  void setColor(Color color) {
    swatch.setColor(color);
    setIcon(swatch);
    // Layout 1 shows hex without alpha, e.g. "#FF0000" for red; other layouts show no text.
    setText(layout == 1 ? ColorConverter.format(color, "hex", false) : "");
    repaint();
  }
}
