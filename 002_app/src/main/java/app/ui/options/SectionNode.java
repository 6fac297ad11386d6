package app.ui.options;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The editors of one section, one row per item: its name and its editor.
 */
class SectionNode implements OptionNode {
  private final List editors = new ArrayList();
  /**
   * Zero rows means unlimited: each item adds one row of two cells.
   */
  private final JPanel panel = new JPanel(new GridLayout(0, 2));

  SectionNode(OptionSection section, EditorFactory factory) {
    for (int i = 0; i < section.getItemCount(); i++) {
      OptionItem item = section.getItem(i);
      OptionEditor editor = factory.createEditor(item);
      // editors keeps item order, which commit, refresh and reset follow.
      editors.add(editor);
      // The label goes in before the editor so it takes the left column.
      panel.add(new JLabel(item.getName()));
      panel.add(editor.getComponent());
    }
  }

  public void commit() {
    for (Iterator it = editors.iterator(); it.hasNext();) {
      ((OptionNode) it.next()).commit();
    }
  }

  public void refresh() {
    for (Iterator it = editors.iterator(); it.hasNext();) {
      ((OptionNode) it.next()).refresh();
    }
  }

  public void reset() {
    for (Iterator it = editors.iterator(); it.hasNext();) {
      ((OptionNode) it.next()).reset();
    }
  }

  public JComponent getComponent() {
    return panel;
  }

  public int getChildCount() {
    return editors.size();
  }

  public Iterator childIterator() {
    return editors.iterator();
  }
}
