package app.tree.view;

import app.base.Graph;
import app.graph.RealizerProvider;

/**
 * Takes a selection model's synchronizer off the graphs it visits.
 */
class SelectionDetacher implements SelectionVisitor {
  private final SelectionSynchronizer sync;

  SelectionDetacher(GraphTreeSelectionModel model) {
    // The synchronizer is looked up once, when the detacher is made.
    this.sync = GraphTreeSelectionModel.selectionSyncOf(model);
  }

  public void visit(Graph g) {
    // The graph listener comes off every graph; the selection listener only where the graph is a
    // RealizerProvider.
    g.removeGraphListener(sync);
    if (g instanceof RealizerProvider) {
      ((RealizerProvider) g).removeGraph2DSelectionListener(sync);
    }
  }
}
