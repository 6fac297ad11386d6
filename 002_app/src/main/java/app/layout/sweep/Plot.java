package app.layout.sweep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import layout.ChartModel;
import layout.EntryList;
import layout.LayoutGraph;

/**
 * The nodes of a layout graph and their ticks; the ticks set are kept in the graph under
 * EntryList.KEY, so a later run finds them.
 */
class Plot {
  private final LayoutGraph graph;
  private final Map ticks = new HashMap();

  Plot(LayoutGraph graph) {
    this.graph = graph;
    // The provider reads the live map, so ticks set after construction are seen without
    // registering again.
    graph.addDataProvider(EntryList.KEY, new graphlib.base.DataProvider() {
      public Object get(Object key) {
        return ticks.get(key);
      }

      // Ticks have no int form, so this is always 0.
      public int getInt(Object key) {
        return 0;
      }

      // True for any node with ticks set, even when the list set was null.
      public boolean getBool(Object key) {
        return ticks.containsKey(key);
      }
    });
  }

  ChartModel getModel() {
    return graph;
  }

  app.graph.NodeIterator getNodes() {
    return graph.nodeIterator();
  }

  Collection getEdges(app.graph.RawNode node) {
    Collection edges = new ArrayList();
    // The node must also be a graph.base.RawNode, or the cast throws ClassCastException.
    for (graph.base.EdgeIterator it = ((graph.base.RawNode) node).incidentEdges(); it.hasNext(); it.advance()) {
      edges.add(it.next());
    }
    return edges;
  }

  /**
   * A second call for the same node replaces the earlier list.
   */
  void setTicks(app.graph.RawNode node, EntryList list) {
    ticks.put(node, list);
  }
}
