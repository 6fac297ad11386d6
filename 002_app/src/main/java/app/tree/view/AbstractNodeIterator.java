/*
 * Base for fail-fast iterators that walk nodes through edges from a start node. The tree's
 * modification count is taken at construction and compared on every hasNext and next, which throw
 * ConcurrentModificationException on a mismatch. ensureLoaded calls the subclass's advance at most
 * once per element and next re-arms it, so repeated hasNext calls never skip a node; advance must
 * set node and valid.
 */
package app.tree.view;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.base.Edge2;
import app.base.RawNode;

abstract class AbstractNodeIterator implements Iterator
{
	final Edge2 firstEdge;
	Edge2 pending;
	Edge2 edge;
	RawNode node;
	boolean valid;
	private final int expectedModCount;
	private boolean needsAdvance;
	private final GraphTree tree;

	AbstractNodeIterator (GraphTree tree, RawNode start)
	{
		this.tree = tree;
		this.firstEdge = start.firstOutEdge();
		this.pending = this.firstEdge;
		this.expectedModCount = GraphTree.getModCount (tree);
		this.needsAdvance = true;
		this.valid = false;
	}

	public boolean hasNext()
	{
		this.checkModification();
		return this.ensureLoaded();
	}

	public Object next()
	{
		try
		{
			this.checkModification();
			if (this.ensureLoaded())
			{
				this.needsAdvance = true;
				return this.node;
			}
		}
		catch (NoSuchElementException e)
		{
			throw e;
		}
		// valid is false once advance has found no further node.
		throw new NoSuchElementException();
	}

	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	private boolean ensureLoaded()
	{
		try
		{
			if (this.needsAdvance)
			{
				this.advance();
				this.needsAdvance = false;
			}
		}
		catch (NoSuchElementException e)
		{
			throw e;
		}
		return this.valid;
	}

	private void checkModification()
	{
		try
		{
			if (GraphTree.getModCount (this.tree) != this.expectedModCount)
			{
				throw new ConcurrentModificationException();
			}
		}
		catch (NoSuchElementException e)
		{
			throw e;
		}
	}

	abstract Edge2 startEdges (RawNode start);

	abstract Edge2 nextEdge (Edge2 edge);

	abstract void advance();
}
