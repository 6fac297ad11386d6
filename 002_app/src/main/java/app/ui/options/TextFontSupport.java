package app.ui.options;

import java.awt.Font;
import javax.swing.text.JTextComponent;

/**
 * Gives a text component the font a setting names, in the style and size of a base font;
 * a setting that names no font restores the base font.
 */
final class TextFontSupport {
  private TextFontSupport() {
  }

  /**
   * Only a String value changes the family, and the base font's style and size are kept. Any other
   * value, null included, sets the base font itself.
   */
  static void applyFont(JTextComponent component, Object fontName, Font base) {
    component.setFont(fontName instanceof String ? new Font((String) fontName, base.getStyle(), base.getSize()) : base);
  }
}
