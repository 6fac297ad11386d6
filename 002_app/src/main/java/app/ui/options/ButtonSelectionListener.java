package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Takes the choice of a clicked radio button as the editor's value.
 */
class ButtonSelectionListener implements ActionListener {
  private final RadioGroupEditor editor;
  private final int index;

  ButtonSelectionListener(RadioGroupEditor editor, int index) {
    this.editor = editor;
    this.index = index;
  }

  public void actionPerformed(ActionEvent e) {
    // A click always ends the no-selection state before the value is set.
    editor.setNoneSelected(false);
    // index is the button's position in the editor's list of values.
    editor.setValue(RadioGroupEditor.getValues(editor).getItem(index));
  }
}
