/*
 * Preorder iterator over the source nodes of a start node's in-edges, mapped through the tree's
 * node map, that descends into a source's own in-edges without keeping a stack.
 */
package app.tree.view;

import app.base.Edge2;
import app.base.RawNode;

final class PreorderNodeIterator extends AbstractNodeIterator
{
	/**
	 * Own copy of the tree, as the base class keeps its field private.
	 */
	private final GraphTree tree;

	PreorderNodeIterator (GraphTree tree, RawNode start)
	{
		super (tree, start);
		this.tree = tree;
		this.edge = this.startEdges (start);
	}

	Edge2 startEdges (RawNode start)
	{
		return start.firstInEdge();
	}

	Edge2 nextEdge (Edge2 edge)
	{
		return edge.nextEdge();
	}

	/**
	 * pending is the edge to resume once the current in-edge list ends; resuming moves to its next
	 * sibling and sets pending to its target's first out-edge, and meeting firstEdge ends the
	 * walk. Example: start S with in-edges a from A and b from B, A descended into with in-edge c
	 * from C: yields A, C, then B.
	 */
	void advance()
	{
		Edge2 aux;
		while (true)
		{
			if (this.edge == null)
			{
				aux = this.pending;
				if (GraphTree.FLAG) {
					break;
				}
				if (aux != this.firstEdge)
				{
					this.edge = this.pending;
					this.pending = this.edge.getTarget().firstOutEdge();
					this.edge = this.nextEdge (this.edge);
					if (!GraphTree.FLAG) {
						continue;
					}
					aux = this.edge;
					break;
				}
				else
				{
					this.node = null;
					this.valid = false;
					return;
				}
			}
			else
			{
				aux = this.edge;
				break;
			}
		}
		final RawNode source = aux.getNode();
		this.node = (RawNode) GraphTree.getNodeMap (this.tree).get (source);
		this.valid = true;
		if (source.childCount() > 0 && !this.tree.isExpanded (this.node))
		{
			this.pending = this.edge;
			this.edge = this.startEdges (source);
			if (!GraphTree.FLAG) {
				return;
			}
		}
		this.edge = this.nextEdge (this.edge);
	}
}
