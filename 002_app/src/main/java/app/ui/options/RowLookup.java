package app.ui.options;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComponent;

/**
 * The header row of a section and the rows of its items, shown while it is expanded.
 */
class RowLookup implements BooleanItem, OptionNode {
  private final OptionSection section;
  private final List items = new ArrayList();
  /**
   * Sections start expanded.
   */
  private boolean expanded = true;

  RowLookup(OptionSection section) {
    this.section = section;
  }

  void addItem(EditorItem item) {
    items.add(item);
  }

  OptionSection getSection() {
    return section;
  }

  List getItems() {
    return items;
  }

  public boolean isSection() {
    return true;
  }

  public boolean isChecked() {
    return expanded;
  }

  /**
   * Checked means expanded; a row click flips it.
   */
  public void setChecked(boolean checked) {
    expanded = checked;
  }

  public void commit() {
  }

  public void refresh() {
  }

  public void reset() {
    // Drops the item rows; they must be added again before the section shows items.
    items.clear();
  }

  public JComponent getComponent() {
    // No component of its own: the section is drawn as a table row.
    return null;
  }

  public int getChildCount() {
    return items.size();
  }

  public Iterator childIterator() {
    return items.iterator();
  }
}
