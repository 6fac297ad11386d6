package app.ui.options;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.BasicStroke;
import java.awt.Component;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;

/** Conditions and bindings, renderers and the dialog buttons. */
class OptionRulesTest {
  /**
   * The predicate holds for a FormNode whose toString equals name, and collect adds that name.
   */
  private static FormNodePredicate is(String name) {
    return new FormNodePredicate(new FormNodeCollector() {
      public boolean test(FormNode item) {
        return name.equals(item.toString());
      }

      public void collect(java.util.Collection arr) {
        arr.add(name);
      }
    });
  }

  /**
   * Wraps one item; it is always active, never hides its value, commit, refresh and reset do
   * nothing, and it has no component.
   */
  private static final class Node implements ItemNode {
    private final OptionItem item;

    Node(OptionItem item) {
      this.item = item;
    }

    public OptionItem getItem() {
      return item;
    }

    public Object getValue() {
      return item.getValue2();
    }

    public boolean isValueHidden() {
      return false;
    }

    public boolean isEnabled() {
      return item.isEnabled();
    }

    public boolean isActive() {
      return true;
    }

    public void commit() {
    }

    public void refresh() {
    }

    public void reset() {
    }

    public JComponent getComponent() {
      return null;
    }
  }

  /**
   * A group over the given nodes, kept in the order given.
   */
  private static final class Tree implements TargetNode, NodeGroup {
    private final List<OptionNode> nodes;

    Tree(List<OptionNode> nodes) {
      this.nodes = nodes;
    }

    public int getNodeCount() {
      return nodes.size();
    }

    public OptionNode getNode(int index) {
      return nodes.get(index);
    }

    public void commit() {
    }

    public void refresh() {
    }

    public void reset() {
    }

    public JComponent getComponent() {
      return null;
    }
  }

  /** An item's editor that tells of the item's property changes. */
  private static final class Source implements ItemListener, BeanSource {
    private final OptionItem item;

    Source(OptionItem item) {
      this.item = item;
    }

    public OptionItem getItem() {
      return item;
    }

    public void addPropertyChangeListener(java.beans.PropertyChangeListener l) {
      item.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener l) {
      item.removePropertyChangeListener(l);
    }

    public void addPropertyChangeListener(String name, java.beans.PropertyChangeListener l) {
      item.addPropertyChangeListener(name, l);
    }

    public void removePropertyChangeListener(String name, java.beans.PropertyChangeListener l) {
      item.removePropertyChangeListener(name, l);
    }
  }

  @Test
  void predicatesCombine() {
    FormNode a = new FormNode() {
      public String toString() {
        return "a";
      }
    };
    assertTrue(is("a").or(is("b")).test(a));
    assertFalse(is("a").and(is("b")).test(a));
    // xor holds when exactly one side holds, so a xor a is false.
    assertTrue(is("a").xor(is("b")).test(a));
    assertFalse(is("a").xor(is("a")).test(a));
    assertTrue(is("b").not().test(a));
  }

  @Test
  void bindingFollowsTheValueItDependsOn() {
    ObjectOptionItem mode = new ObjectOptionItem("mode", "simple");
    ObjectOptionItem detail = new ObjectOptionItem("detail", "x");
    Node modeNode = new Node(mode);
    Tree tree = new Tree(List.of(modeNode, new Node(detail)));
    // Holds only while mode's value is in the list, here "expert".
    ItemCondition condition = new ItemCondition(new ValuePredicate(null, false, mode, List.of("expert")));
    // The filter picks the items the condition acts on, here only detail.
    ItemSelectionTracker tracker = new ItemSelectionTracker(condition, false, item -> item == detail);
    tracker.bind(tree, new HashMap());
    // mode comes with a property-change source, so its later setValue reaches the tracker, while
    // detail comes as a plain lambda.
    tracker.accept(new Source(mode));
    tracker.accept(() -> detail);
    // reset applies the condition once, and with mode "simple" detail ends up disabled.
    tracker.reset();
    assertFalse(detail.isEnabled(), "the condition fails while mode is simple");
    mode.setValue("expert");
    assertTrue(detail.isEnabled(), "the binding follows the mode's value");
  }

  @Test
  void visitorsSetOnlyMutableEntries() {
    boolean[] values = new boolean[2];
    FormItem mutable = new FormItem() {
      public boolean isMutable() {
        return true;
      }

      public void setValue(boolean value) {
        values[0] = value;
      }

      public void resetValue(boolean value) {
        values[1] = value;
      }

      public boolean isPlaceholder() {
        return false;
      }
    };
    // Both visitors write to the item because isMutable is true.
    new ValueSetVisitor(true).visit(mutable);
    new ValueResetVisitor(true).visit(mutable);
    assertArrayEquals(new boolean[] {true, true}, values);
  }

  @Test
  void renderersShowValuesAndSeparators() {
    JTable table = new JTable(1, 1);
    OptionTableRenderer text = new OptionTableRenderer();
    text.setContext(new Node(new ObjectOptionItem("n", 1)));
    // The value shows as both the text and the tooltip.
    JLabel label = (JLabel) text.getTableCellRendererComponent(table, 42, false, false, 0, 0);
    assertEquals("42", label.getText());
    assertEquals("42", label.getToolTipText());

    TableContext owner = new TableContext("c", "v");
    OptionTableCellRenderer cell = new OptionTableCellRenderer(owner, null);
    JLabel own = new JLabel("own");
    // A renderer set on the context is used only while that context is active.
    owner.setProperty(ItemProperties.TABLE_RENDERER, (javax.swing.table.TableCellRenderer) (t, v, s, f, r, c) -> own);
    assertEquals("v", ((JLabel) cell.getTableCellRendererComponent(table, "v", false, false, 0, 0)).getText(),
        "without an active context the renderer stays");

    SeparatorCellRenderer separator = new SeparatorCellRenderer();
    // A stroke value renders as a separator with empty text.
    Component c = separator.getListCellRendererComponent(new JList(), new BasicStroke(2), 0, false, false);
    assertEquals("", ((JLabel) c).getText());
  }

  @Test
  void dialogButtonsGetTheirLabels() {
    Map<String, String> texts = Map.of("HELP_ACTION", "Hilfe");
    ButtonFactoryBase factory = new ButtonFactoryBase() {
      public String getString(String key) {
        // Unknown keys map to themselves, so OK_ACTION falls back to the built-in "Ok" with
        // mnemonic O.
        return texts.getOrDefault(key, key);
      }
    };
    JButton ok = factory.createButton("OK_ACTION");
    assertEquals("Ok", ok.getText());
    assertEquals('O', ok.getMnemonic());
    JButton help = factory.createButton("HELP_ACTION");
    assertEquals("Hilfe", help.getText(), "a translated text stays");
    // The key becomes the action command whatever the text is.
    assertEquals("HELP_ACTION", help.getActionCommand());
  }
}
