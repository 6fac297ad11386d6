package app.ui.options;

import java.awt.Component;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a choice by its text from the resources (keyed by the choice), else by its own text.
 */
class ComboCellRenderer extends DefaultListCellRenderer {
  private final ActionFactory resources;

  ComboCellRenderer(OptionItem item, ActionFactory resources) {
    this.resources = resources;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
    String text = value == null ? "" : String.valueOf(value);
    // The choice's text is the resource key; a null choice stays empty, and a missing resource
    // keeps the choice's own text.
    if (resources != null && value != null) {
      String found = resources.getString(text);
      if (found != null) {
        text = found;
      }
    }
    return super.getListCellRendererComponent(list, text, index, selected, focused);
  }
}
