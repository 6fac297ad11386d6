package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in a colour cell ends the edit.
 */
class EditorActionListener implements ActionListener {
  private final ColorTableCellEditor editor;

  EditorActionListener(ColorTableCellEditor editor) {
    this.editor = editor;
  }

  public void actionPerformed(ActionEvent e) {
    // Stopping, not cancelling, so the edited colour is kept.
    editor.stopCellEditing();
  }
}
