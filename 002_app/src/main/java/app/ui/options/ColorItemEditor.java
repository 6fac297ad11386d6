package app.ui.options;

import java.awt.Color;
import java.util.Map;

/**
 * Edits a colour in a table cell as its text.
 */
class ColorItemEditor extends ItemEditor {
  private final ColorConverter converter;

  ColorItemEditor(ColorTableCellEditor owner, ColorOptionItem item, EditorActions actions, Map settings, ColorTextField field) {
    super(item, field);
    // Uses the field's own converter, so shown and parsed text follow the same format.
    this.converter = field.converter;
  }

  String toText(Object value) {
    return converter.convert(value, Color.class);
  }

  Object fromText(String text) {
    // Text naming no colour gives null.
    return converter.parse(text);
  }
}
