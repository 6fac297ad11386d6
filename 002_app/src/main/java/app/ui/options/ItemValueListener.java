package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows a new value of the item in its combo box editor.
 */
class ItemValueListener implements PropertyChangeListener {
  private final ComboBoxEditor editor;

  ItemValueListener(ComboBoxEditor editor) {
    this.editor = editor;
    editor.getItem().addPropertyChangeListener(OptionItem.valueProperty, this);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // Every change of the item's value is shown in the editor, whoever made it.
    editor.setValue(evt.getNewValue());
  }
}
