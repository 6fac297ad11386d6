/*
 * Action listener with two modes, chosen by constructor. With an editor, it opens a colour dialog
 * on the editor's button, seeded with the editor's colour and item, and applies any non-null
 * result. With a chooser, it only records the chooser's colour for getColor.
 */
package app.ui.options;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JColorChooser;

class ColorChooserListener implements ActionListener, Serializable
{

  ColorChooserListener(JColorChooser chooser)
  {
    this.chooser = chooser;
  }

  ColorChooserListener(ColorButtonEditor editor, ColorOptionItem item, ActionFactory options)
  {
    this.editor = editor;
  }

  ColorButtonEditor editor;
  JColorChooser chooser;
  Color color;

  public void actionPerformed(ActionEvent e)
  {
    if (editor != null) {
      Color picked = ColorDialogs.show(ColorButtonEditor.getButton(editor), "", ColorButtonEditor.getColor(editor), editor.getItem());
      if (picked != null) editor.applyColor(picked);
      return;
    }
    this.color = chooser.getColor();
  }

  public Color getColor()
  {
    return color;
  }

  }
