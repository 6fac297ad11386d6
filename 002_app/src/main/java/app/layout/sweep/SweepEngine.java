package app.layout.sweep;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The states of the nodes of a sweep and the nodes it may not pass; bounds met on the way up
 * are collected once each, a checked visit counts one more element against the bound.
 */
class SweepEngine {
  private final Map states = new HashMap();
  private final Set blocked = new HashSet();
  /**
   * Bounds has no equals, so identity decides. Two Bounds with equal counts stay apart.
   */
  private final Set collected = new HashSet();
  private final app.graph.Assignment blockedNodes = new app.graph.Assignment() {
    public Object get(Object element) {
      return Boolean.valueOf(blocked.contains(element));
    }

    public boolean getBool(Object element) {
      return blocked.contains(element);
    }
  };

  void setState(Object node, PropagationNode state) {
    states.put(node, state);
  }

  void block(Object node) {
    blocked.add(node);
  }

  static Map getNodeStates(SweepEngine engine) {
    return engine.states;
  }

  static app.graph.Assignment getBlockedNodes(SweepEngine engine) {
    return engine.blockedNodes;
  }

  static void collectBounds(SweepEngine engine, app.graph.NodeList2 list, Bounds bounds) {
    // A Bounds reaches the list at most once per engine, however often it is met.
    if (engine.collected.add(bounds)) {
      list.add(bounds);
    }
  }

  static void collectCheckedBounds(SweepEngine engine, app.graph.NodeList2 list, Bounds bounds) {
    collectBounds(engine, list, bounds);
    // The count rises on every checked visit, even when the bounds were already collected.
    bounds.count++;
  }
}
