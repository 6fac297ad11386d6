package app.ui.options;

import java.awt.Color;
import java.awt.Font;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The property-sheet settings: the keys of its options, its texts, and the renderer and editor
 * an item asks for (by its properties).
 */
public class ClassRegistry {
  public static final String ALLOW_OVERRIDE_KEY = "TableEditorFactory.allowOverride";
  public static final String TITLE_KEY = "TableEditorFactory.title";
  public static final String HELP_KEY = "TableEditorFactory.help";
  public static final String POSITION_KEY = "TableEditorFactory.descriptionPosition";
  public static final String SORTED_KEY = "TableEditorFactory.sorted";
  public static final String LABEL_KEY = "TableEditorFactory.label";
  public static final String COLOR_SCHEME_KEY = "TableEditorFactory.colorScheme";
  /**
   * Shares its value with ItemProperties.TABLE_RENDERER, so both names read the same property.
   */
  public static final String RENDERER_KEY = ItemProperties.TABLE_RENDERER;
  public static final String EDITOR_KEY = "TableEditorFactory.editor";
  static Class doubleClass;
  private final ActionFactory source;

  public ClassRegistry(ActionFactory source) {
    this.source = source;
  }

  /** The property sheet of an option handler. */
  public OptionNode getEditor(PropertyLookup handler) {
    // A new panel on each call.
    return new TableEditorPanel(handler, this);
  }

  /** Gives an editor component the sheet's font, when the look and feel names one. */
  static void register(JComponent component) {
    // The component keeps its own font unless the look and feel defines "ItemEditor.font".
    Font font = UIManager.getFont("ItemEditor.font");
    if (font != null) {
      component.setFont(font);
    }
  }

  static Color getAlternateBackground() {
    Color color = UIManager.getColor("Table.alternateRowColor");
    // A light grey when the look and feel gives no alternate row colour.
    return color != null ? color : new Color(240, 240, 240);
  }

  static ColorScheme createColorScheme() {
    return new ColorScheme();
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // Turns the checked exception into an error, so callers need no catch but a missing class
      // still stops them.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  ActionFactory getSource() {
    return source;
  }

  TableCellRenderer getRenderValue(OptionItem item) {
    Object renderer = item.getProperty(RENDERER_KEY);
    // A property of any other type counts as unset and gives null.
    return renderer instanceof TableCellRenderer ? (TableCellRenderer) renderer : null;
  }

  TableCellEditor getEditorValue(OptionItem item) {
    Object editor = item.getProperty(EDITOR_KEY);
    // Same rule as the renderer: only a TableCellEditor counts.
    return editor instanceof TableCellEditor ? (TableCellEditor) editor : null;
  }
}
