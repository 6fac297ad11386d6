package app.tree.view;

import app.base.Graph;
import app.base.NodeIterator;
import app.graph.RealizerProvider;
import java.util.List;

/**
 * Collects the selected nodes of the graphs it visits.
 */
class SelectionCollector implements SelectionVisitor {
  private final List selected;

  SelectionCollector(GraphTreeSelectionModel model, List selected) {
    this.selected = selected;
  }

  public void visit(Graph graph) {
    // Only graphs that implement RealizerProvider have a selection; other graphs add nothing.
    if (graph instanceof RealizerProvider) {
      RealizerProvider g = (RealizerProvider) graph;
      for (NodeIterator it = graph.nodeSequence(); it.valid(); it.moveNext()) {
        if (g.isSelected(it.current())) {
          // Appends in node order and never clears, so one list collects across every graph
          // visited.
          selected.add(it.current());
        }
      }
    }
  }
}
