package app.ui.options;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * The property sheet's icons and the look and feel's colours.
 */
final class UiResources {
  private UiResources() {
  }

  static Icon getInfoIcon() {
    // Each call returns a new Glyph.
    return new Glyph('i');
  }

  static Icon getEditIcon() {
    return new Glyph('*');
  }

  static Color getColor(String key, Color fallback) {
    // The fallback is returned only when the look and feel has no colour under the key.
    Color color = UIManager.getColor(key);
    return color != null ? color : fallback;
  }

  /** A small drawn letter. */
  private static final class Glyph implements Icon {
    private final char letter;

    Glyph(char letter) {
      this.letter = letter;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
      g.setColor(Color.darkGray);
      // Offsets of 4 and 12 keep the letter's left edge and baseline inside the 14-pixel box.
      g.drawString(String.valueOf(letter), x + 4, y + 12);
    }

    public int getIconWidth() {
      return 14;
    }

    public int getIconHeight() {
      return 14;
    }
  }
}
