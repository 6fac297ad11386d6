/*
 * Presents a core TreeIntNodeHeap as a TreeIntNodePQ with int priorities. Node arguments are
 * unwrapped to RawNode before each heap call and RawNode results wrapped as Node afterwards.
 * Priorities, flags and results other than nodes come back unchanged. The heap holds all state.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.TreeIntNodePQ;

import core.base.RawNode;
import core.util.pq.TreeIntNodeHeap;

public class TreeIntNodePQImpl extends GraphBase implements TreeIntNodePQ
{
  /**
   * The heap that stores every node and priority behind this adapter.
   */
  private final TreeIntNodeHeap _delegee;

  public TreeIntNodePQImpl(final TreeIntNodeHeap delegee)
  {
    // Given to GraphBase and kept typed here, so both sides act on the same heap.
    super(delegee);
    _delegee = delegee;
  }

  public boolean isEmpty()
  {
    return _delegee.isEmpty();
  }

  public boolean contains(Node _node)
  {
    return _delegee.contains((RawNode) unwrap(_node, RawNode.class));
  }

  public void add(Node _node, int _i)
  {
    _delegee.add((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public void remove(Node _node)
  {
    _delegee.remove((RawNode) unwrap(_node, RawNode.class));
  }

  public Node getMin()
  {
    return (Node) wrap(_delegee.getMin(), Node.class);
  }

  public Node removeMin()
  {
    return (Node) wrap(_delegee.removeMin(), Node.class);
  }

  /**
   * The new int goes to the heap as given; the adapter does not compare it with the node's current
   * priority.
   */
  public void decreasePriority(Node _node, int _i)
  {
    _delegee.decreasePriority((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public void clear()
  {
    _delegee.clear();
  }

  public int getPriority(Node _node)
  {
    return _delegee.getPriority((RawNode) unwrap(_node, RawNode.class));
  }

  public void dispose()
  {
    _delegee.dispose();
  }
}
