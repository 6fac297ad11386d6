package app.ui.options;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComponent;

/**
 * The base of the property sheet: its rows (items and sections), read-only and sorted modes,
 * and its font settings.
 */
abstract class EditorPanel implements OptionNode {
  /**
   * Items and section headers, in the order they were added.
   */
  private final List rows = new ArrayList();
  private final PropertyChangeSupport fonts = new PropertyChangeSupport(this);
  private boolean readOnly;
  private boolean sorted;

  public abstract JComponent getPanel();

  public JComponent getComponent() {
    return getPanel();
  }

  public void commit() {
  }

  public void refresh() {
    getPanel().repaint();
  }

  /**
   * Reset drops every row rather than restoring values.
   */
  public void reset() {
    rows.clear();
  }

  public int getChildCount() {
    return rows.size();
  }

  public Iterator childIterator() {
    return rows.iterator();
  }

  void addEditorItem(EditableItem row) {
    rows.add(row);
  }

  List getRows() {
    return rows;
  }

  boolean isReadOnly() {
    return readOnly;
  }

  boolean isSorted() {
    return sorted;
  }

  void setReadOnly(boolean readOnly, EditorPanel panel) {
    this.readOnly = readOnly;
    // Repaints at once so the new mode shows.
    refresh();
  }

  void setSorted(boolean sorted, EditorPanel panel) {
    this.sorted = sorted;
    refresh();
  }

  void registerFontListener(String key, PropertyChangeListener listener) {
    // Listeners are keyed by setting name and hear only that setting.
    fonts.addPropertyChangeListener(key, listener);
  }

  /** Sets a font setting ("ItemEditor.fontName") and tells its listeners. */
  void setFontSetting(String key, Object value) {
    // The old value is given as null, so every call notifies, even when the value is unchanged.
    fonts.firePropertyChange(key, null, value);
  }
}
