package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.base.RawNode;
import app.geom.Span;
import app.graph.hierarchy.GroupHierarchy;
import org.junit.jupiter.api.Test;

/** Paste into the group under the paste location and select what was pasted. */
class PasteTest {
  @Test
  void pastesIntoTheGroupAtThePointAndSelectsTheNewNodes() {
    RealizerProvider graph = new RealizerProvider();
    GroupHierarchy hierarchy = new GroupHierarchy();
    graph.setHierarchyManager(hierarchy);
    RawNode group = graph.createNode(100, 100, 200, 200, "group");
    hierarchy.setGroupNode(group, true);
    RawNode a = graph.createNode(0, 0, 10, 10, "a");
    RawNode b = graph.createNode(20, 0, 10, 10, "b");
    graph.createEdge(a, b);
    graph.setSelected(a, true);
    graph.setSelected(b, true);
    GraphClipboard clipboard = new GraphClipboard(graph);
    PasteAction paste = new PasteAction(clipboard);
    assertFalse(paste.isEnabled());
    clipboard.copy();
    assertTrue(paste.isEnabled(), "the action follows the clipboard");
    // With policy 1 the copies become children of the group under PASTE_LOCATION, as the checks
    // below show.
    clipboard.setPasteTargetGroupPolicy((byte) 1);
    paste.putValue("PASTE_LOCATION", new Span(150, 150));
    graph.unselectAll();
    paste.actionPerformed(null);
    // Three nodes plus two copies, and one edge plus its copy.
    assertEquals(5, graph.nodeCount());
    assertEquals(2, graph.edgeCount());
    graph.base.RawNode[] nodes = graph.nodes();
    assertSame(group, hierarchy.getParentNode(nodes[3]));
    assertTrue(graph.isSelected(nodes[3]) && graph.isSelected(nodes[4]));
    assertFalse(graph.isSelected(a));
    // The copied pair's centre moves from 15 to 150, so a's copy goes from centre 5 to 140.
    assertEquals(150, graph.getRealizer(nodes[3]).getCenterX() + 10, 1e-9);
    Span next = (Span) paste.getValue("PASTE_LOCATION");
    // After a paste the location steps on by 20, from 150 to 170.
    assertEquals(170, next.getX(), 1e-9);
  }

  @Test
  void pastesByNearestGroupInAGraphWithoutGroups() {
    RealizerProvider graph = new RealizerProvider();
    graph.setSelected(graph.createNode(0, 0, 10, 10, "a"), true);
    GraphClipboard clipboard = new GraphClipboard(graph);
    PasteAction paste = new PasteAction(clipboard);
    clipboard.copy();
    // Policy 2 still pastes in a graph without any group nodes.
    clipboard.setPasteTargetGroupPolicy((byte) 2);
    paste.putValue("PASTE_LOCATION", new Span(150, 150));
    paste.actionPerformed(null);
    assertEquals(2, graph.nodeCount());
  }
}
