package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the palette popup of a colour field.
 */
class ShowPopupAction implements ActionListener {
  private final ColorFieldEditor editor;

  ShowPopupAction(ColorFieldEditor editor) {
    this.editor = editor;
  }

  public void actionPerformed(ActionEvent e) {
    // Passes false to showPopup on every action event; the event is not read.
    editor.showPopup(false);
  }
}
