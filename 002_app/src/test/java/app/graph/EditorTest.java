package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.base.Edge2;
import app.base.RawEdge;
import app.base.RawNode;
import org.junit.jupiter.api.Test;

/** An edit runs, the graph is laid out again and the views are fitted. */
class EditorTest {
  @Test
  void editThenRelayout() {
    RealizerProvider graph = new RealizerProvider();
    RawNode a = graph.createNode(300, 300, 30, 30, "a");
    RawNode b = graph.createNode(0, 0, 30, 30, "b");
    RawNode c = graph.createNode(0, 0, 30, 30, "c");
    // Selecting a first lets the check below show that execute clears the selection before the
    // edit.
    graph.setSelected(a, true);
    EditRequest view = new EditRequest(graph);
    view.setSize(100, 100);
    AbstractEditor editor = new AbstractEditor() {
      public RealizerProvider getCurrentDocument() {
        return graph;
      }

      public RealizerProvider getDocument() {
        return graph;
      }

      protected void doApply() {
        graph.createEdge(a, b);
        graph.createEdge(a, c);
      }

      public RawNode transformInput(RawNode node) {
        return node;
      }

      public RawNode transformOutput(RawNode node) {
        return node;
      }

      public Edge2 convertIn(Edge2 edge) {
        return edge;
      }

      public Edge2 convertOut(Edge2 edge) {
        return edge;
      }
    };
    // Runs doApply, then the layout and then the fitting of the view.
    editor.execute();
    assertFalse(graph.isSelected(a), "the edit starts from an empty selection");
    assertEquals(0, graph.getRealizer(a).getY(), 1e-9);
    assertEquals(35, graph.getRealizer(b).getY(), 1e-9, "one layer down, 5 apart");
    // b and c are 30 wide and 5 apart, so the layer spans 65, and centring a 30 wide node gives
    // (65 - 30) / 2 = 17.5.
    assertEquals(17.5, graph.getRealizer(a).getX(), 1e-9, "balanced over the wider layer");
    RawEdge ab = (RawEdge) graph.edges().next();
    assertEquals(2, graph.getRealizer(ab).pointCount(), "orthogonal routes bend twice");
    // The view is 100 wide and the graph about 65, so fitting zooms in.
    assertTrue(view.getZoom() > 1, "the view was fitted to the graph");
  }
}
