package app.ui.options;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Takes a choice picked in the combo box as the editor's value, while active.
 */
class SelectionListener implements ItemListener {
  private final ComboBoxEditor editor;
  private boolean active = true;

  SelectionListener(ComboBoxEditor editor) {
    this.editor = editor;
  }

  void setActive(boolean active) {
    this.active = active;
  }

  public void itemStateChanged(ItemEvent e) {
    // Deselection events are ignored; while inactive, selection changes do not reach the editor.
    if (active && e.getStateChange() == ItemEvent.SELECTED) {
      editor.setValue(e.getItem());
    }
  }
}
