package app.ui.options;

import java.awt.Color;
import javax.swing.JColorChooser;
import javax.swing.JComponent;

/**
 * The colour chooser dialog of the colour editors; null when it is cancelled.
 */
final class ColorDialogs {
  private ColorDialogs() {
  }

  static Color show(JComponent parent, String title, Color initial, OptionItem item) {
    // Null when the dialog is cancelled.
    return JColorChooser.showDialog(parent, title, initial);
  }
}
