package l.p.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The partial layout's state: its graph and the endpoints listed for each edge.
 */
class W {
  final l.p.l9 graph;
  private final Map<Object, List<l.p.t>> endpoints = new HashMap<>();

  W(l.p.l9 graph) {
    this.graph = graph;
  }

  static W l_7(W w) {
    return w;
  }

  void add(l.N.a edge, l.p.t endpoint) {
    // Endpoints are kept in the order added. Adding the same endpoint twice lists it twice.
    endpoints.computeIfAbsent(edge, k -> new ArrayList<>()).add(endpoint);
  }

  l.p.t[] l_10(l.N.a edge) {
    // An edge that was never added gives an empty array, never null.
    return endpoints.getOrDefault(edge, new ArrayList<>()).toArray(new l.p.t[0]);
  }
}
