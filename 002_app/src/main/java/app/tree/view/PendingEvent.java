package app.tree.view;

import java.util.List;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event held back during a batch: removed (0), inserted (1) or changed (2).
 */
class PendingEvent {
  final TreeModelEvent event;
  private final byte kind;

  PendingEvent(TreeModelEvent event, byte kind) {
    this.event = event;
    this.kind = kind;
  }

  /**
   * Tells every listener of the held event, by kind: 0 removed, 1 inserted, anything else changed.
   */
  void fire(List listeners) {
    // Loops over an array copy, so listeners that add or remove listeners while handling the event
    // do not disturb the loop.
    for (Object o : listeners.toArray()) {
      TreeModelListener listener = (TreeModelListener) o;
      if (kind == 0) {
        listener.treeNodesRemoved(event);
      } else if (kind == 1) {
        listener.treeNodesInserted(event);
      } else {
        listener.treeNodesChanged(event);
      }
    }
  }
}
