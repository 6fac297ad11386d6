package app.tree.view;

import app.base.RawNode;
import app.graph.RealizerProvider;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Selects in the graphs the nodes selected in the tree (unless the model is adjusting).
 */
class GraphSelectionListener implements TreeSelectionListener {
  private final GraphTreeSelectionModel model;

  GraphSelectionListener(GraphTreeSelectionModel model, Object marker) {
    this.model = model;
  }

  public void valueChanged(TreeSelectionEvent e) {
    // Skipped while adjusting, so selection changes made from here do not loop back through this
    // listener.
    if (GraphTreeSelectionModel.isAdjustingOf(model)) {
      return;
    }
    model.setAdjusting(true);
    try {
      for (TreePath path : e.getPaths()) {
        Object last = path.getLastPathComponent();
        // Only nodes are selected; graph components of a path are skipped.
        if (last instanceof RawNode) {
          RawNode node = (RawNode) last;
          ((RealizerProvider) node.getGraph()).setSelected(node, e.isAddedPath(path));
        }
      }
    } finally {
      // Reset in finally, so an exception does not leave the model stuck adjusting.
      model.setAdjusting(false);
    }
  }
}
