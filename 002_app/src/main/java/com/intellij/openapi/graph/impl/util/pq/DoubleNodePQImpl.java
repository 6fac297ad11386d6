/*
 * Presents a core DoubleNodeHeap as a DoubleNodePQ with double priorities and a smaller set of
 * operations than the other adapters. Nodes are unwrapped to RawNode on entry and RawNode results
 * are wrapped as Node on return. Priorities are passed and returned unchanged.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.DoubleNodePQ;

import core.base.RawNode;
import core.util.pq.DoubleNodeHeap;

public class DoubleNodePQImpl extends GraphBase implements DoubleNodePQ
{
  /**
   * The heap that keeps every node and priority; this class forwards to it and stores nothing
   * else.
   */
  private final DoubleNodeHeap _delegee;

  public DoubleNodePQImpl(final DoubleNodeHeap delegee)
  {
    // Given to GraphBase and kept here typed, so both refer to the same heap.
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

  public void add(Node _node, double _v)
  {
    _delegee.add((RawNode) unwrap(_node, RawNode.class), _v);
  }

  public Node removeMin()
  {
    return (Node) wrap(_delegee.removeMin(), Node.class);
  }

  public Node getMin()
  {
    return (Node) wrap(_delegee.getMin(), Node.class);
  }

  /**
   * The only priority update offered; the value goes to the heap as given, and any rule about it
   * being smaller comes from the heap.
   */
  public void decreasePriority(Node _node, double _v)
  {
    _delegee.decreasePriority((RawNode) unwrap(_node, RawNode.class), _v);
  }

  public void clear()
  {
    _delegee.clear();
  }

  public double getPriority(Node _node)
  {
    return _delegee.getPriority((RawNode) unwrap(_node, RawNode.class));
  }

  public void dispose()
  {
    _delegee.dispose();
  }
}
