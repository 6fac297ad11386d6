package app.ui.options;

import java.util.Map;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Edits an item as text: the item's value is shown, and the text goes back to the item on
 * commit (a string item takes it as it is, others parse it).
 */
class TextComponentEditor implements OptionEditor {
  static final String ROWS_KEY = "TextComponentEditor.rows";
  static final String COLUMNS_KEY = "TextComponentEditor.columns";
  protected final JTextComponent textComponent;
  private final OptionItem item;

  TextComponentEditor(OptionItem item, Map settings, JTextComponent textComponent) {
    this.item = item;
    this.textComponent = textComponent;
    // The text is filled from the item's value at construction.
    refresh();
  }

  static int getRows(OptionItem item, Map settings) {
    return intSetting(item, settings, ROWS_KEY, 3);
  }

  static int getColumns(OptionItem item, Map settings) {
    return intSetting(item, settings, COLUMNS_KEY, 20);
  }

  private static int intSetting(OptionItem item, Map settings, String key, int fallback) {
    // A settings entry wins over the item property; a non-number gives the fallback, 3 rows or 20
    // columns.
    Object value = settings != null && settings.get(key) != null ? settings.get(key) : item.getProperty(key);
    return value instanceof Number ? ((Number) value).intValue() : fallback;
  }

  public OptionItem getItem() {
    return item;
  }

  public void setEnabled(boolean enabled) {
    textComponent.setEnabled(enabled);
  }

  public JComponent getComponent() {
    return textComponent;
  }

  public void commit() {
    String text = textComponent.getText();
    // Untyped, String and Object items take the text verbatim; other types go through parseValue.
    if (item.getType() == null || item.getType() == String.class || item.getType() == Object.class) {
      item.setValue(text);
    } else {
      item.parseValue(text);
    }
  }

  public void refresh() {
    Object value = item.getValue2();
    // Null shows as empty text, so committing it back to a String item stores "" rather than null.
    textComponent.setText(value == null ? "" : String.valueOf(value));
  }

  public void reset() {
    refresh();
  }

  public void optionChanged(OptionEvent event) {
    // A value event re-reads the item, replacing any uncommitted typing in the component.
    if (event instanceof ValueEvent) {
      refresh();
    } else if (event instanceof EditableEvent) {
      setEnabled(item.isEnabled());
    }
  }
}
