package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the colour chooser of a colour field.
 */
class OpenChooserAction implements ActionListener {
  private final ColorFieldEditor editor;

  OpenChooserAction(ColorFieldEditor editor) {
    this.editor = editor;
  }

  public void actionPerformed(ActionEvent e) {
    // Every action event opens the chooser; the event itself is not read.
    editor.openColorChooser();
  }
}
