package app.ui.options;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The editor of an option handler: the editors of its sections, one below the other.
 */
class PropertyOptionNode implements OptionNode {
  private final List sections = new ArrayList();
  private final JPanel panel = new JPanel();

  PropertyOptionNode(PropertyLookup handler, EditorFactory factory) {
    // Vertical box: section editors stack top to bottom.
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    // One editor per section, in the handler's order; sections added to the handler later are not
    // shown.
    for (int i = 0; i < handler.getGroupCount(); i++) {
      OptionNode section = factory.createDefaultEditor(handler.getGroup(i));
      sections.add(section);
      panel.add(section.getComponent());
    }
  }

  public void commit() {
    // commit, refresh and reset reach each section in that same order.
    for (Iterator it = sections.iterator(); it.hasNext();) {
      ((OptionNode) it.next()).commit();
    }
  }

  public void refresh() {
    for (Iterator it = sections.iterator(); it.hasNext();) {
      ((OptionNode) it.next()).refresh();
    }
  }

  public void reset() {
    for (Iterator it = sections.iterator(); it.hasNext();) {
      ((OptionNode) it.next()).reset();
    }
  }

  public JComponent getComponent() {
    return panel;
  }

  public int getChildCount() {
    return sections.size();
  }

  public Iterator childIterator() {
    return sections.iterator();
  }
}
