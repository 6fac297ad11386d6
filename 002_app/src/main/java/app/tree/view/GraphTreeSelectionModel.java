/*
 * Tree selection model that follows the selection of the graphs shown in a GraphTree. The
 * constructor replays the existing selection inside one batch, attaches the shared
 * SelectionSynchronizer to every graph reached through expanded nodes, and only then listens to
 * its own changes; dispose reverses this.
 */
package app.tree.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import app.base.Graph;
import app.base.GraphChange;
import app.base.NodeIterator;
import app.base.RawNode;
import app.tree.GraphSelectionEvent;
import app.graph.RealizerProvider;

public class GraphTreeSelectionModel extends DefaultTreeSelectionModel
{
	GraphTree graph;
	private boolean adjusting;
	private SelectionSynchronizer selectionSync;
	private GraphSelectionListener treeListener;

	public boolean isAdjusting ()
	{
		return this.adjusting;
	}

	public void setAdjusting (boolean adjusting)
	{
		this.adjusting = adjusting;
	}

	public GraphTreeSelectionModel (GraphTree graph)
	{
		super();
		this.graph = graph;
		ArrayList selectedNodes = new ArrayList();
		this.selectionSync = new SelectionSynchronizer (this, null);
		this.traverseSelection (graph.getRootGraph(), graph, new SelectionCollector (this, selectedNodes));
		if (!selectedNodes.isEmpty())
		{
			Graph root = graph.getRootGraph();
			// Kinds 12 and 13 open and close a batch in the synchronizer, so the replayed
			// selections are queued and applied together.
			this.selectionSync.onGraphEvent (new GraphChange (root, (byte) 12, null));
			for (Iterator it = selectedNodes.iterator(); it.hasNext();)
			{
				RawNode node = (RawNode) it.next();
				this.selectionSync.onGraph2DSelectionEvent (new GraphSelectionEvent ((RealizerProvider) node.getGraph(), node));
				if (GraphTree.FLAG) {
					return;
				}
			}
			this.selectionSync.onGraphEvent (new GraphChange (root, (byte) 13, null));
		}
		this.traverseSelection (graph.getRootGraph(), graph, new SelectionRefresher (this));
		// Added last, so selection paths added during the replay above do not reach this listener.
		this.treeListener = new GraphSelectionListener (this, null);
		addTreeSelectionListener (this.treeListener);
	}

	public void dispose()
	{
		this.removeTreeSelectionListener (this.treeListener);
		this.treeListener = null;
		this.traverseSelection (this.graph.getRootGraph(), this.graph, new SelectionDetacher (this));
		this.selectionSync = null;
		// After dispose, graph and selectionSync are null, so dispose must be the last call.
		this.graph = null;
	}

	/**
	 * Post-order: graphs inside expanded nodes are visited before the graph that holds them.
	 */
	private static void traverseSelection(Graph g, GraphTree graph, SelectionVisitor visitor)
	{
		for (NodeIterator it = g.nodeSequence(); it.valid(); it.moveNext())
		{
			RawNode node = it.current();
			if (GraphTree.FLAG) {
				return;
			}
			if (graph.isExpanded (node))
			{
				GraphTreeSelectionModel.traverseSelection (graph.getChildGraph (node), graph, visitor);
			}
			if (!GraphTree.FLAG) {
				continue;
			}
			break;
		}
		visitor.visit (g);
	}

	/**
	 * Removes, through the collection's iterator, each path in which some RawNode component has no
	 * graph; for example [root, a, b] with a.getGraph() null is dropped. Components that are not
	 * RawNodes are passed over.
	 */
	void removeStaleNodes (Collection paths)
	{
		for (Iterator it = paths.iterator(); it.hasNext();)
		{
			TreePath aPath = (TreePath) it.next();
			while (aPath != null)
			{
				Object obj = aPath.getLastPathComponent();
				if ((!(obj instanceof RawNode)) || (((RawNode) obj).getGraph() != null))
				{
					aPath = aPath.getParentPath();
					if (!GraphTree.FLAG) {
						continue;
					}
					break;
				}
				it.remove();
				break;
			}
		}
	}

	static SelectionSynchronizer selectionSyncOf (GraphTreeSelectionModel model)
	{
		return model.selectionSync;
	}

	static boolean isAdjustingOf (GraphTreeSelectionModel model)
	{
		return model.adjusting;
	}
}
