/*
 * Mirrors node selection in the graphs into the Swing tree selection. Each selection event, and
 * each kind 6 graph change, becomes an add or remove of the node's tree path; between kind 12 and
 * kind 13 changes the work is queued in two sets and applied once, when the outermost batch
 * closes.
 */
package app.tree.view;

import java.util.Collection;
import java.util.HashSet;

import javax.swing.tree.TreePath;

import app.base.GraphChange;
import app.base.GraphListener;
import app.base.RawNode;
import app.tree.Graph2DSelectionListener;
import app.tree.GraphSelectionEvent;
import app.graph.RealizerProvider;

class SelectionSynchronizer implements Graph2DSelectionListener, GraphListener
{
	/**
	 * Nesting depth of open batches; only the close that brings it back to 0 flushes.
	 */
	int batchDepth;
	/**
	 * HashSets of TreePaths; TreePath equality compares components, so repeated events for one
	 * node keep one entry.
	 */
	Collection pendingAdds;
	Collection pendingRemoves;
	private final GraphTreeSelectionModel selectionModel;

	private SelectionSynchronizer(GraphTreeSelectionModel selectionModel)
	{
		this.selectionModel = selectionModel;
		this.batchDepth = 0;
		this.pendingAdds = new HashSet();
		this.pendingRemoves = new HashSet();
	}

	public void onGraph2DSelectionEvent (GraphSelectionEvent ev)
	{
		if ((ev.getItem() instanceof RawNode))
		{
			final RawNode node = (RawNode) ev.getItem();
			// The node's parent path from the GraphTree with the node itself appended.
			final TreePath path = new TreePath (this.selectionModel.graph.getPath ((Object) node)).pathByAddingChild (node);
			if (ev.getGraph().isSelected (node))
			{
				if (this.batchDepth > 0)
				{
					// Adding to one set and removing from the other lets the last event win:
					// selecting then deselecting a node inside a batch leaves it only in
					// pendingRemoves.
					this.pendingAdds.add (path);
					this.pendingRemoves.remove (path);
					if (!GraphTree.FLAG) {
						return;
					}
				}
				this.selectionModel.addSelectionPath (path);
				if (!GraphTree.FLAG) {
					return;
				}
			}
			if (this.batchDepth > 0)
			{
				this.pendingRemoves.add (path);
				this.pendingAdds.remove (path);
				if (!GraphTree.FLAG) {
					return;
				}
			}
			this.selectionModel.removeSelectionPath (path);
		}
	}

	public void onGraphEvent (GraphChange ev)
	{
		if (ev.getKind() == 12)
		{
			++this.batchDepth;
			if (!GraphTree.FLAG) {
				return;
			}
		}
		if (ev.getKind() == 13)
		{
			--this.batchDepth;
			if (this.batchDepth != 0)
			{
				return;
			}
			// Paths with detached nodes are dropped first, then queued additions are applied
			// before queued removals, and each set is cleared once used.
			this.selectionModel.removeStaleNodes (this.pendingAdds);
			if (!this.pendingAdds.isEmpty())
			{
				this.selectionModel.addSelectionPaths ((TreePath[]) this.pendingAdds.toArray (new TreePath[this.pendingAdds.size()]));
				this.pendingAdds.clear();
			}
			this.selectionModel.removeStaleNodes (this.pendingRemoves);
			if (!this.pendingRemoves.isEmpty())
			{
				this.selectionModel.removeSelectionPaths ((TreePath[]) this.pendingRemoves.toArray (new TreePath[this.pendingRemoves.size()]));
				this.pendingRemoves.clear();
				if (!GraphTree.FLAG) {
					return;
				}
			}
		}
		if (ev.getKind() == 6)
		{
			final RawNode node = (RawNode) ev.getObject();
			final RealizerProvider graph = (RealizerProvider) node.getGraph();
			final TreePath path = new TreePath (this.selectionModel.graph.getPath ((Object) node)).pathByAddingChild (node);
			if (graph.isSelected (node))
			{
				if (this.batchDepth > 0)
				{
					this.pendingAdds.add (path);
					this.pendingRemoves.remove (path);
					if (!GraphTree.FLAG) {
						return;
					}
				}
				this.selectionModel.addSelectionPath (path);
				if (!GraphTree.FLAG) {
					return;
				}
			}
			if (this.batchDepth > 0)
			{
				this.pendingRemoves.add (path);
				this.pendingAdds.remove (path);
				if (!GraphTree.FLAG) {
					return;
				}
			}
			this.selectionModel.removeSelectionPath (path);
		}
	}

	/**
	 * The collector argument is ignored.
	 */
	SelectionSynchronizer (GraphTreeSelectionModel source, SelectionCollector collector)
	{
		this(source);
	}
}
