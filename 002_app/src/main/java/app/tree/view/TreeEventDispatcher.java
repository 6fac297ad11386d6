/*
 * Turns GraphEvents from a GraphTree into Swing TreeModelEvents for the listeners of a
 * GraphTreeModel. Insertions, deletions, changes and moves become per-node insert, remove or
 * change events, fired at once when no batch is open and queued as PendingEvents otherwise. Types
 * 10 and 11 open and close batches; when the outermost closes, the queue is replayed, or replaced
 * by a single structure change when it holds more than one event. cacheIndices runs after each
 * closed batch and after direct inserts in the layout and regroup cases.
 */
package app.tree.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.base.Graph;
import app.base.NodeIterator;
import app.base.NodeList3;
import app.base.RawNode;

class TreeEventDispatcher implements GraphEventHandler
{
	/**
	 * Queued events, tagged 0 for removal, 1 for insertion and 2 for change as created below.
	 */
	private List pendingEvents;
	/**
	 * Open batch depth; 10 and 11 must pair, because at any value other than 0 events are queued
	 * instead of fired, and a negative depth never reaches the flush.
	 */
	private int batchDepth;
	private final GraphTreeModel model;

	private TreeEventDispatcher(GraphTreeModel model)
	{
		this.model = model;
		this.pendingEvents = new ArrayList();
	}

	public void handleEvent (GraphEvent event)
	{
		switch (event.getType())
		{
			case 0:
			{
				final RawNode node = (RawNode) event.getData();
				// getPath supplies the parent path of the event, with the node as its single child
				// at insertIndex.
				final TreeModelEvent ev = new TreeModelEvent (this, this.model.tree.getPath ((Object) node), new int[] { GraphTreeModel.insertIndex (this.model, node)}, new Object[] { node});
				if (this.batchDepth == 0)
				{
					this.fireTreeNodesInserted (ev);
					if (!GraphTree.FLAG) {
						return;
					}
				}
				this.pendingEvents.add (new PendingEvent (ev, (byte) 1));
				return;
			}
			case 1:
			{
				final RawNode node = (RawNode) event.getData();
				final Object[] parentPath = this.model.tree.getPath ((Object) node);
				final int[] indices = new int[1];
				final Object[] children = new Object[1];
				children[0] = node;
				// The index is read before the node leaves nodeCache; keep that order when
				// editing.
				indices[0] = GraphTreeModel.removeIndex (this.model, node);
				this.model.nodeCache.remove (node);
				final TreeModelEvent ev = new TreeModelEvent (this, parentPath, indices, children);
				if (this.batchDepth == 0)
				{
					this.fireTreeNodesRemoved (ev);
					if (!GraphTree.FLAG) {
						return;
					}
				}
				this.pendingEvents.add (new PendingEvent (ev, (byte) 0));
				return;
			}
			case 4:
			{
				// Type 4 is ignored unless the model is suspended; then it is handled like a
				// suspended type 2 below.
				if (!GraphTreeModel.isSuspended (this.model)) {
					return;
				}
			}
			// falls through: the node is removed and inserted again
			case 2:
			{
				final RawNode node = (RawNode) event.getData();
				final Object[] parentPath = this.model.tree.getPath ((Object) node);
				final int[] changeIndices = new int[1];
				final Object[] changeChildren = new Object[1];
				// Unsuspended: one change event at changeIndex. Suspended: updateNode, then a
				// remove at removeIndex and an insert at insertIndex, so listeners see the node
				// leave and re-enter its parent.
				if (!GraphTreeModel.isSuspended (this.model))
				{
					changeIndices[0] = GraphTreeModel.changeIndex (this.model, node);
					changeChildren[0] = node;
					final TreeModelEvent changeEvent = new TreeModelEvent (this, parentPath, changeIndices, changeChildren);
					if (this.batchDepth == 0)
					{
						this.fireTreeNodesChanged (changeEvent);
						if (!GraphTree.FLAG) {
							return;
						}
					}
					this.pendingEvents.add (new PendingEvent (changeEvent, (byte) 2));
					return;
				}
				this.model.updateNode (node);
				final int[] removeIndices = { GraphTreeModel.removeIndex (this.model, node)};
				final Object[] removeChildren = { node};
				final TreeModelEvent removeEvent = new TreeModelEvent (this, parentPath, removeIndices, removeChildren);
				if (this.batchDepth == 0)
				{
					this.fireTreeNodesRemoved (removeEvent);
				}
				else
				{
					this.pendingEvents.add (new PendingEvent (removeEvent, (byte) 0));
				}
				final int[] insertIndices = { GraphTreeModel.insertIndex (this.model, node)};
				final Object[] insertChildren = { node};
				final TreeModelEvent insertEvent = new TreeModelEvent (this, parentPath, insertIndices, insertChildren);
				if (this.batchDepth == 0)
				{
					this.fireTreeNodesInserted (insertEvent);
					// cacheIndices follows each direct insert here; queued inserts wait for the
					// batch end, which calls it once.
					this.model.cacheIndices();
					if (!GraphTree.FLAG) {
						return;
					}
				}
				this.pendingEvents.add (new PendingEvent (insertEvent, (byte) 1));
				return;
			}
			case 3:
			case 8:
			{
				final NodeList3 nodes = (NodeList3) event.getData();
				// Every node is first removed under the path built from the event object, then
				// inserted under its owner's path, so listeners see all nodes leave before any
				// arrives; expanded nodes also get their visible subtree announced.
				Object[] parentPath = this.model.tree.buildPath (event.getObject(), true);
				NodeIterator it = nodes.nodes();
				while (it.valid())
				{
					final RawNode node = it.current();
					this.model.updateNode (node);
					final int[] indices = { GraphTreeModel.removeIndex (this.model, node)};
					final Object[] children = { node};
					final TreeModelEvent ev = new TreeModelEvent (this, parentPath, indices, children);
					if (this.batchDepth == 0)
					{
						this.fireTreeNodesRemoved (ev);
					}
					else
					{
						this.pendingEvents.add (new PendingEvent (ev, (byte) 0));
					}
					it.moveNext();
				}
				parentPath = this.model.tree.getPath ((Object) nodes.getOwner());
				it = nodes.nodes();
				while (it.valid())
				{
					final RawNode node = it.current();
					final int[] indices = { GraphTreeModel.insertIndex (this.model, node)};
					final Object[] children = { node};
					final TreeModelEvent ev = new TreeModelEvent (this, parentPath, indices, children);
					if (this.batchDepth == 0)
					{
						this.fireTreeNodesInserted (ev);
						this.model.cacheIndices();
					}
					else
					{
						this.pendingEvents.add (new PendingEvent (ev, (byte) 1));
					}
					if (this.model.tree.isExpanded (node))
					{
						this.fireSubtreeInserted (node);
					}
					it.moveNext();
					if (GraphTree.FLAG) {
						return;
					}
				}
				return;
			}
			case 10:
			{
				++this.batchDepth;
				if (!GraphTree.FLAG) {
					return;
				}
			}
			// falls through
			case 11:
			{
				// Only the end that brings the depth back to 0 flushes; for example 10, 10, 11
				// leaves depth 1 and events keep being queued.
				--this.batchDepth;
				if (this.batchDepth != 0)
				{
					return;
				}
				// The model's flushBatch runs before any queued event reaches listeners.
				this.model.flushBatch();
				boolean skipPending = false;
				// With two or more queued events one structure change replaces them: above 500 it
				// is sent for the root, otherwise for the deepest graph common to all parents.
				// With zero or one queued event the queue is replayed as is.
				if (this.pendingEvents.size() > 1)
				{
					if (this.pendingEvents.size() > 500)
					{
						this.fireTreeStructureChanged (new TreeModelEvent (this, new Object[] {this.model.getRoot()}));
					}
					else
					{
						// find the deepest graph that contains all changed nodes
						Graph ancestor = null;
						// Example: parents lying in graphs G1 and G2 give commonAncestor(G1, G2);
						// any parent that is not a RawNode, such as the root, forces the root
						// graph; parents with no graph are skipped.
						for (int k = 0, n = this.pendingEvents.size(); k < n; ++k)
						{
							final Object obj = ((PendingEvent) this.pendingEvents.get (k)).event.getTreePath().getLastPathComponent();
							if (!(obj instanceof RawNode))
							{
								ancestor = this.model.tree.getRootGraph();
								break;
							}
							final Graph g = ((RawNode) obj).getGraph();
							if (ancestor == null)
							{
								ancestor = g;
							}
							else if (g != null)
							{
								ancestor = this.model.tree.commonAncestor (ancestor, g);
							}
						}
						if (ancestor != null)
						{
							final Object[] parentPath2 = this.model.tree.getPath ((Object) ancestor);
							final TreePath path = new TreePath (parentPath2);
							this.fireTreeStructureChanged (new TreeModelEvent (this, path));
						}
						else
						{
							// Reached when every parent node had no graph.
							this.fireTreeStructureChanged (new TreeModelEvent (this, new Object[] { this.model.getRoot()}));
						}
					}
					skipPending = true;
				}
				if (!skipPending)
				{
					for (int i2 = 0, n2 = this.pendingEvents.size(); i2 < n2; ++i2)
					{
						((PendingEvent) this.pendingEvents.get (i2)).fire (this.model.listeners);
						if (GraphTree.FLAG) {
							break;
						}
					}
				}
				// The queue is cleared on every path, and cacheIndices runs once per closed batch.
				this.pendingEvents.clear();
				this.model.cacheIndices();
				return;
			}
			default:
				return;
		}
	}

	/**
	 * Announces the nodes of n's child graph one by one under that graph's path, top-down,
	 * recursing into expanded children; each index comes from changeIndex.
	 */
	private void fireSubtreeInserted (RawNode n)
	{
		final Graph g = this.model.tree.getChildGraph (n);
		final Object[] parentPath = this.model.tree.getPath ((Object) g);
		final int[] indices = new int[1];
		final Object[] nodes = new Object[1];
		final NodeIterator j = g.nodeSequence();
		while (j.valid())
		{
			final RawNode n2 = j.current();
			indices[0] = GraphTreeModel.changeIndex (this.model, n2);
			nodes[0] = n2;
			final TreeModelEvent ev = new TreeModelEvent (this, parentPath, indices, nodes);
			if (this.batchDepth == 0)
			{
				this.fireTreeNodesInserted (ev);
			}
			else
			{
				this.pendingEvents.add (new PendingEvent (ev, (byte) 1));
			}
			if (this.model.tree.isExpanded (n2))
			{
				this.fireSubtreeInserted (n2);
			}
			j.moveNext();
			if (GraphTree.FLAG) {
				break;
			}
		}
	}

	/**
	 * Each fire helper copies the listeners into an array first, so a listener that adds or
	 * removes listeners during the callback does not disturb the loop; a null or empty list sends
	 * nothing.
	 */
	private void fireTreeNodesInserted (TreeModelEvent evt)
	{
		if (this.model.listeners != null && !this.model.listeners.isEmpty())
		{
			final TreeModelListener[] listeners = new TreeModelListener[this.model.listeners.size()];
			this.model.listeners.toArray (listeners);
			for (int i = 0; i < listeners.length; ++i)
			{
				listeners[i].treeNodesInserted (evt);
				if (GraphTree.FLAG) {
					break;
				}
			}
		}
	}

	private void fireTreeNodesChanged (TreeModelEvent evt)
	{
		if (this.model.listeners != null && !this.model.listeners.isEmpty())
		{
			final TreeModelListener[] listeners = new TreeModelListener[this.model.listeners.size()];
			this.model.listeners.toArray (listeners);
			for (int i = 0; i < listeners.length; ++i)
			{
				listeners[i].treeNodesChanged (evt);
				if (GraphTree.FLAG) {
					break;
				}
			}
		}
	}

	private void fireTreeStructureChanged (TreeModelEvent evt)
	{
		if (this.model.listeners != null && !this.model.listeners.isEmpty())
		{
			final TreeModelListener[] listeners = new TreeModelListener[this.model.listeners.size()];
			this.model.listeners.toArray (listeners);
			for (int i = 0; i < listeners.length; ++i)
			{
				listeners[i].treeStructureChanged (evt);
				if (GraphTree.FLAG) {
					break;
				}
			}
		}
	}

	private void fireTreeNodesRemoved (TreeModelEvent evt)
	{
		if (this.model.listeners != null && !this.model.listeners.isEmpty())
		{
			final TreeModelListener[] listeners = new TreeModelListener[this.model.listeners.size()];
			this.model.listeners.toArray (listeners);
			for (int i = 0; i < listeners.length; ++i)
			{
				listeners[i].treeNodesRemoved (evt);
				if (GraphTree.FLAG) {
					break;
				}
			}
		}
	}

	/**
	 * The marker argument is ignored.
	 */
	TreeEventDispatcher (GraphTreeModel model, CtorMarker marker)
	{
		this(model);
	}
}
