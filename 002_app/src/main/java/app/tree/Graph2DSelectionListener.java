package app.tree;

import app.graph.RealizerProvider;
import app.graph.SelectionListener;

/**
 * Told of selection changes of a view graph, with the graph.
 */
public interface Graph2DSelectionListener extends SelectionListener {
  void onGraph2DSelectionEvent(GraphSelectionEvent event);

  default void selectionChanged(Object subject) {
    // An edge is traced to its source node to find the graph.
    Object node = subject instanceof graph.base.Edge2 ? ((graph.base.Edge2) subject).source() : subject;
    // Anything other than a node or edge gives an event with a null graph. A node's graph must be
    // a RealizerProvider, or the cast throws.
    RealizerProvider graph = node instanceof graph.base.RawNode ? (RealizerProvider) ((graph.base.RawNode) node).getGraph() : null;
    onGraph2DSelectionEvent(new GraphSelectionEvent(graph, subject));
  }
}
