package app.tree.view;

import static org.junit.jupiter.api.Assertions.*;

import app.base.RawNode;
import app.graph.RealizerProvider;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.Test;

/** The graph tree and its selection kept in step with the graphs. */
class GraphTreeTest {
  @Test
  void selectionFollowsTheGraphsBothWays() {
    RealizerProvider root = new RealizerProvider();
    RawNode a = root.createNode(0, 0, "a");
    RawNode group = root.createNode(50, 0, "group");
    RealizerProvider inner = new RealizerProvider();
    RawNode c = inner.createNode(0, 0, "c");
    GraphTree tree = new GraphTree(root);
    // Once the group is expanded, inner's nodes show as its children.
    tree.setChildGraph(group, inner);
    tree.setExpanded(group, true);
    GraphTreeSelectionModel model = new GraphTreeSelectionModel(tree);

    // Selecting c in the inner graph selects the tree path root, group, c.
    inner.setSelected(c, true);
    TreePath toC = new TreePath(new Object[] {root, group, c});
    assertTrue(model.isPathSelected(toC));

    // Setting one path replaces the selection in every graph, so c is unselected.
    model.setSelectionPath(new TreePath(new Object[] {root, a}));
    assertTrue(root.isSelected(a));
    assertFalse(inner.isSelected(c), "the tree's selection goes back to the graphs");

    // After dispose the model is off the graphs' listener lists.
    model.dispose();
    assertDoesNotThrow(() -> inner.setSelected(c, true), "a disposed model no longer listens");
  }

  @Test
  void nodesMadeAndRemovedInTheGraphsShowInTheTree() {
    RealizerProvider root = new RealizerProvider();
    RawNode a = root.createNode(0, 0, "a");
    RawNode group = root.createNode(0, 0, "group");
    RealizerProvider inner = new RealizerProvider();
    GraphTree tree = new GraphTree(root);
    tree.setChildGraph(group, inner);
    JTree view = new JTree(new GraphTreeModel(tree));
    // Row 2 is the group, after root at row 0 and a at row 1.
    view.expandRow(2);
    RawNode b = root.createNode(0, 0, "b");
    RawNode c = inner.createNode(0, 0, "c");
    assertEquals(5, view.getRowCount(), "root, a, group, its c, and b");
    root.removeNode((graph.base.RawNode) a);
    root.removeNode((graph.base.RawNode) b);
    assertEquals(3, view.getRowCount(), "removals are told at the nodes' current indices");
    // With a and b gone, the rows are root, group and c.
    assertSame(c, view.getPathForRow(2).getLastPathComponent());
  }

  @Test
  void aGroupGivenItsChildGraphInAShownTreeTakesItsChanges() {
    RealizerProvider root = new RealizerProvider();
    RawNode group = root.createNode(0, 0, "group");
    RealizerProvider inner = new RealizerProvider();
    RawNode c = inner.createNode(0, 0, "c");
    GraphTree tree = new GraphTree(root);
    JTree view = new JTree(new GraphTreeModel(tree));
    // The child graph is set after the model exists, so the shown tree has to pick up inner's
    // later changes.
    tree.setChildGraph(group, inner);
    // Row 1 is the group.
    view.expandRow(1);
    inner.removeNode((graph.base.RawNode) c);
    RawNode d = inner.createNode(0, 0, "d");
    assertEquals(3, view.getRowCount(), "root, group and its d");
    assertSame(d, view.getPathForRow(2).getLastPathComponent());
  }

  @Test
  void eventsOfABatchComeAsOneStructureChange() {
    RealizerProvider root = new RealizerProvider();
    RawNode a = root.createNode(0, 0, "a");
    RawNode b = root.createNode(0, 0, "b");
    GraphTree tree = new GraphTree(root);
    GraphTreeModel model = new GraphTreeModel(tree);
    assertEquals(2, model.getChildCount(model.getRoot()));
    List<String> heard = new ArrayList<>();
    model.addTreeModelListener(new TreeModelListener() {
      public void treeNodesChanged(TreeModelEvent e) {
        heard.add("changed");
      }

      public void treeNodesInserted(TreeModelEvent e) {
        heard.add("inserted " + e.getChildIndices()[0]);
      }

      public void treeNodesRemoved(TreeModelEvent e) {
        heard.add("removed");
      }

      public void treeStructureChanged(TreeModelEvent e) {
        heard.add("structure");
      }
    });
    // Outside a batch each insert is told on its own, here b at index 1.
    tree.fire(new GraphEvent(tree, GraphEvent.TYPE_NODE_INSERTED, (Object) root, b));
    // Inserts between BATCH_START and BATCH_END are held back and told as one structure change at
    // the end.
    tree.fire(new GraphEvent(tree, GraphEvent.TYPE_BATCH_START, (Object) root, null));
    tree.fire(new GraphEvent(tree, GraphEvent.TYPE_NODE_INSERTED, (Object) root, a));
    tree.fire(new GraphEvent(tree, GraphEvent.TYPE_NODE_INSERTED, (Object) root, b));
    tree.fire(new GraphEvent(tree, GraphEvent.TYPE_BATCH_END, (Object) root, null));
    assertEquals(List.of("inserted 1", "structure"), heard);
  }

  @Test
  void nodesMadeWithALabelShowItInAShownTree() {
    RealizerProvider root = new RealizerProvider();
    RawNode group = root.createNode(0, 0, "group");
    RealizerProvider inner = new RealizerProvider();
    GraphTree tree = new GraphTree(root);
    tree.setChildGraph(group, inner);
    // Rows show each node's label text, so a row's width depends on its label.
    JTree view = new JTree(new GraphTreeModel(tree)) {
      public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focus) {
        return value instanceof RawNode ? ((RealizerProvider) ((RawNode) value).getGraph()).getLabelText((RawNode) value) : "";
      }
    };
    view.expandRow(1);
    inner.createNode(0, 0, "a label as wide as this");
    root.createNode(0, 0, 40, 20, "a longer label, wider than the first");
    // Row 2 is the inner node and row 3 the new root node, and each row has to be as wide as its
    // rendered label.
    for (int row = 2; row <= 3; row++) {
      Object node = view.getPathForRow(row).getLastPathComponent();
      int width = view.getCellRenderer().getTreeCellRendererComponent(view, node, false, false, true, row, false).getPreferredSize().width;
      assertEquals(width, view.getRowBounds(row).width, view.convertValueToText(node, false, false, true, row, false));
    }
  }

  @Test
  void aListenerHearsOfAMadeNodeOnceItIsSetUp() {
    RealizerProvider graph = new RealizerProvider();
    List<String> heard = new ArrayList<>();
    // The listener reads the label, centre and width, so the event has to come after all of them
    // are set.
    graph.addGraphListener(change -> {
      RawNode node = (RawNode) change.getObject();
      heard.add(graph.getLabelText(node) + " " + graph.getCenterX(node) + " " + graph.getWidth(node));
    });
    graph.createNode(10, 20, "e");
    graph.createNode(0, 0, 40, 20, "f");
    // In createNode(10, 20, "e") the 10 is the centre and the width defaults to 30; in the sized
    // form (0, 0, 40, 20) 0 is the left edge, so the centre is 20.
    assertEquals(List.of("e 10.0 30.0", "f 20.0 40.0"), heard);
  }
}
