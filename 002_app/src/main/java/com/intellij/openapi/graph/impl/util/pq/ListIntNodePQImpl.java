/*
 * Presents a core ListIntNodeHeap as a ListIntNodePQ with int priorities. Besides the usual add,
 * remove and priority changes, it exposes taking a node from either end and stepping a node's
 * priority by one unit. Each call unwraps Node arguments to RawNode, forwards to the heap, and
 * wraps RawNode results as Node. No state lives outside the heap.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.ListIntNodePQ;

import core.base.RawNode;
import core.util.pq.ListIntNodeHeap;

public class ListIntNodePQImpl extends GraphBase implements ListIntNodePQ
{
  /**
   * Holds every node and priority; the adapter only converts node types around it.
   */
  private final ListIntNodeHeap _delegee;

  public ListIntNodePQImpl(final ListIntNodeHeap delegee)
  {
    // The heap is shared with GraphBase and kept typed here, so both work on one object.
    super(delegee);
    _delegee = delegee;
  }

  public void dispose()
  {
    _delegee.dispose();
  }

  public boolean isEmpty()
  {
    return _delegee.isEmpty();
  }

  public boolean contains(Node _node)
  {
    return _delegee.contains((RawNode) unwrap(_node, RawNode.class));
  }

  public int size()
  {
    return _delegee.size();
  }

  public void add(Node _node, int _i)
  {
    _delegee.add((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public void decreasePriority(Node _node, int _i)
  {
    _delegee.decreasePriority((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public int getPriority(Node _node)
  {
    return _delegee.getPriority((RawNode) unwrap(_node, RawNode.class));
  }

  public void increasePriority(Node _node, int _i)
  {
    _delegee.increasePriority((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public Node getMin()
  {
    return (Node) wrap(_delegee.getMin(), Node.class);
  }

  public void clear()
  {
    _delegee.clear();
  }

  public void remove(Node _node)
  {
    _delegee.remove((RawNode) unwrap(_node, RawNode.class));
  }

  public Node removeMin()
  {
    return (Node) wrap(_delegee.removeMin(), Node.class);
  }

  /**
   * Forwarded to the heap's own popMinNode, a separate call from removeMin; any difference between
   * the two is decided by the heap.
   */
  public Node popMinNode()
  {
    return (Node) wrap(_delegee.popMinNode(), Node.class);
  }

  /**
   * The maximum end is reached only through this call, again with the result wrapped as Node.
   */
  public Node popMaxNode()
  {
    return (Node) wrap(_delegee.popMaxNode(), Node.class);
  }

  /**
   * No amount is passed, so the step size is fixed by the heap.
   */
  public void incrementPriority(Node _node)
  {
    _delegee.incrementPriority((RawNode) unwrap(_node, RawNode.class));
  }

  public void decrementPriority(Node _node)
  {
    _delegee.decrementPriority((RawNode) unwrap(_node, RawNode.class));
  }
}
