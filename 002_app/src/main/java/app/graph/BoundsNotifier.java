package app.graph;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The listeners to the bounds of realizers being morphed.
 */
final class BoundsNotifier {
  /**
   * Keyed by identity, with one list of listeners per realizer.
   */
  private static final Map<Coordinates, List<RealizerListener>> listeners = new IdentityHashMap<>();

  private BoundsNotifier() {
  }

  static synchronized void register(Coordinates realizer, RealizerListener listener) {
    listeners.computeIfAbsent(realizer, r -> new ArrayList<>()).add(listener);
  }

  static synchronized void unregister(Coordinates realizer, RealizerListener listener) {
    List<RealizerListener> list = listeners.get(realizer);
    // Empty lists are dropped so that realizers with no listeners left are not kept reachable.
    if (list != null && list.remove(listener) && list.isEmpty()) {
      listeners.remove(realizer);
    }
  }
}
