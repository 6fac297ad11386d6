/*
 * Opens a colour picker popup for a ColorButtonEditor. It first loads the editor's current value,
 * which must be a Color or null, into the picker.
 */
package app.ui.options;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorPopupListener implements ActionListener
{
  private final ColorPicker popup;
  private final ColorButtonEditor editor;

  ColorPopupListener(ColorButtonEditor editor, ColorPicker popup)
  {
    this.editor = editor;
    this.popup = popup;
  }

  public void actionPerformed(ActionEvent sync)
  {
    this.popup.setColor((Color) this.editor.getValue());
    // Using the button height as y puts the popup's top edge just below the button.
    this.popup.getPopupMenu().show(ColorButtonEditor.getButton(this.editor), 0, ColorButtonEditor.getButton(this.editor).getHeight());

  }
}
