package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Follows the item's enabled and undefined states in its combo box editor.
 */
class ItemListenerBinding implements PropertyChangeListener {
  private final ComboBoxEditor editor;

  ItemListenerBinding(ComboBoxEditor editor) {
    this.editor = editor;
    editor.getItem().addPropertyChangeListener(OptionItem.enabledProperty, this);
    editor.getItem().addPropertyChangeListener(OptionItem.valueUndefinedProperty, this);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // A null or non-Boolean new value counts as false.
    boolean state = Boolean.TRUE.equals(evt.getNewValue());
    if (OptionItem.enabledProperty.equals(evt.getPropertyName())) {
      editor.setComboEnabled(state);
    } else {
      editor.setNullSelected(state);
    }
  }
}
