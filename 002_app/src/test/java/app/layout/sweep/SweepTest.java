package app.layout.sweep;

import static org.junit.jupiter.api.Assertions.*;

import app.layout.LayoutKeys;
import graph.base.Edge2;
import graph.base.RawNode;
import java.util.Iterator;
import layout.EdgeLayout;
import layout.EntryList;
import layout.LayoutGraph;
import layout.Marker;
import org.junit.jupiter.api.Test;

/** The constraint layout of edges and the tick generation of node sides. */
class SweepTest {
  /**
   * Gives the same value for every key; getBool is true only for Boolean.TRUE, and getInt is
   * always 0.
   */
  private static graphlib.base.DataProvider constant(Object value) {
    return new graphlib.base.DataProvider() {
      public Object get(Object key) {
        return value;
      }

      public int getInt(Object key) {
        return 0;
      }

      public boolean getBool(Object key) {
        return Boolean.TRUE.equals(value);
      }
    };
  }

  @Test
  void constraintLayoutRoutesTheChosenEdges() {
    LayoutGraph graph = new LayoutGraph();
    RawNode a = graph.createNode();
    RawNode b = graph.createNode();
    graph.getNodeLayout(b).setLocation(100, 100);
    Edge2 edge = graph.createEdge(a, b);
    EdgeLayout route = graph.getEdgeLayout(edge);

    // Every edge reads as unselected, so mode 2 leaves them unrouted.
    graph.addDataProvider(Sweeper.EDGE_SELECTION_KEY, constant(Boolean.FALSE));
    new Sweeper(2, true, true).doLayout(graph);
    assertEquals(0, route.pointCount(), "mode 2 takes only marked edges");

    // Mode 0 routes the edge even though the selection is FALSE.
    new Sweeper(0, true, true).doLayout(graph);
    assertEquals(2, route.pointCount());
    assertEquals(40, route.getPoint(0).getY(), 1e-9, "a margin of 10 below the source");

    // Alignment 1 on every node moves the source point to the leading end of its side.
    graph.addDataProvider(LayoutKeys.ALIGNMENTS, constant(Byte.valueOf((byte) 1)));
    new Sweeper(0, false, true).doLayout(graph);
    assertEquals(-15, route.getSourcePoint().getX(), 1e-9, "leading end of the side");
  }

  @Test
  void sweepTreeListsInKeyOrder() {
    // The matcher compares values, so remove needs both the key and the stored value.
    RbTree tree = new RbTree(new TreeContext(), (wanted, stored) -> wanted.equals(stored));
    for (int key : new int[] {5, 3, 8, 1, 4}) {
      tree.insert(key, "v" + key);
    }
    assertEquals("v3", tree.remove(3, "v3"));
    // A missing key gives null, not an exception.
    assertNull(tree.remove(7, "v7"));
    java.util.List<Object> order = new java.util.ArrayList<>();
    for (Iterator it = tree.toList().iterator(); it.hasNext();) {
      order.add(it.next());
    }
    assertEquals(java.util.List.of("v1", "v4", "v5", "v8"), order);
  }

  private static int count(LayoutGraph graph, RawNode node) {
    EntryList list = (EntryList) graph.getDataProvider(EntryList.KEY).get(node);
    int n = 0;
    // The loop step calls next, so the body only counts.
    for (Iterator it = list.iterator(); it.hasNext(); it.next()) {
      n++;
    }
    return n;
  }

  @Test
  void ticksGoOnTheSidesOfNodesWithSeveralEdges() {
    LayoutGraph graph = new LayoutGraph();
    RawNode hub = graph.createNode();
    graph.getNodeLayout(hub).setSize(40, 40);
    RawNode left = graph.createNode();
    RawNode right = graph.createNode();
    RawNode alone = graph.createNode();
    graph.createEdge(hub, left);
    graph.createEdge(right, hub);
    Plot plot = new Plot(graph);
    // Limits are 4 and 4; hub has two edges, left and right one each, and alone none.
    new TickGenerator(new AxisContext(5, 100, false, new AxisContext.CountLimits(4, 4))).computeTicks(plot);
    int hubTicks = count(graph, hub);
    assertTrue(hubTicks > 0 && hubTicks <= 4 * 6, "at most edges x 3 per side");
    assertEquals(0, count(graph, left), "a node with one edge gets no new ticks");
    assertEquals(0, count(graph, alone));
    Marker first = (Marker) ((EntryList) graph.getDataProvider(EntryList.KEY).get(hub)).iterator().next();
    assertTrue(first.getTick().isValid());
  }
}
