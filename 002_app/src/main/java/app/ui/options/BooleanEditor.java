package app.ui.options;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * A check box for a yes/no item.
 */
class BooleanEditor extends EditorBase {
  private final JCheckBox box = new JCheckBox();

  BooleanEditor(OptionItem item) {
    super(item);
    // Only Boolean.TRUE checks the box; null or any other value leaves it unchecked.
    box.setSelected(ColorNames.toBoolean(item.getValue2()));
    box.setEnabled(item.isEnabled());
    // After a click the old value is the opposite of the new state, so both are derived from the
    // box.
    box.addActionListener(e -> fireValueChanged(ColorNames.box(!box.isSelected()), ColorNames.box(box.isSelected())));
  }

  public Object getValue() {
    return ColorNames.box(box.isSelected());
  }

  public void setValue(Object value) {
    // Non-Boolean values clear the box.
    box.setSelected(ColorNames.toBoolean(value));
  }

  public JComponent getEditorComponent() {
    return box;
  }
}
