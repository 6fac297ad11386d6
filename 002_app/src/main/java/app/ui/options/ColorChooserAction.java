package app.ui.options;

import java.awt.Color;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;

/**
 * Opens the colour chooser from a picker; a chosen colour is picked.
 */
class ColorChooserAction extends AbstractAction {
  private final ColorPicker picker;
  private final JComponent owner;

  ColorChooserAction(ColorPicker picker, String text, ActionFactory options, JComponent owner) {
    super(text);
    this.picker = picker;
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    // The action's name becomes the dialog title; the picker's colour is the start value.
    Color color = ColorDialogs.show(owner, (String) getValue(NAME), ColorPicker.getColor(picker), ColorPicker.getOptions(picker));
    // Null means the dialog was cancelled, and the picker is left unchanged.
    if (color != null) {
      picker.onColorSelected(color);
    }
  }
}
