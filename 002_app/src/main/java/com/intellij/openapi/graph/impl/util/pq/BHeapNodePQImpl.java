/*
 * Presents a core BHeapNodeHeap as a BHeapNodePQ whose priorities are arbitrary objects. Nodes are
 * unwrapped to RawNode before each call, and priority objects are unwrapped as Object on the way
 * in. Priority objects are wrapped as Object on the way out, so priorities cross the adapter in
 * the same converted form as nodes. Everything else is a direct forward to the heap.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.BHeapNodePQ;

import core.base.RawNode;
import core.util.pq.BHeapNodeHeap;

public class BHeapNodePQImpl extends GraphBase implements BHeapNodePQ
{
  /**
   * Holds all queue state; the adapter stores nothing else.
   */
  private final BHeapNodeHeap _delegee;

  public BHeapNodePQImpl(final BHeapNodeHeap delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public void add(Node _node, Object _o)
  {
    // The priority passes through unwrap with Object.class as well as the node, so the heap always
    // receives the raw form of both arguments.
    _delegee.add((RawNode) unwrap(_node, RawNode.class), unwrap(_o, Object.class));
  }

  public void decreasePriority(Node _node, Object _o)
  {
    _delegee.decreasePriority((RawNode) unwrap(_node, RawNode.class), unwrap(_o, Object.class));
  }

  public void increasePriority(Node _node, Object _o)
  {
    _delegee.increasePriority((RawNode) unwrap(_node, RawNode.class), unwrap(_o, Object.class));
  }

  public void changePriority(Node _node, Object _o)
  {
    _delegee.changePriority((RawNode) unwrap(_node, RawNode.class), unwrap(_o, Object.class));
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
   * Mirrors the unwrap done in add and the priority changes: the heap's raw priority object is
   * converted back with wrap before the caller sees it.
   */
  public Object getMinPriority()
  {
    return wrap(_delegee.getMinPriority(), Object.class);
  }

  public void remove(Node _node)
  {
    _delegee.remove((RawNode) unwrap(_node, RawNode.class));
  }

  public void clear()
  {
    _delegee.clear();
  }

  public boolean contains(Node _node)
  {
    return _delegee.contains((RawNode) unwrap(_node, RawNode.class));
  }

  public boolean isEmpty()
  {
    return _delegee.isEmpty();
  }

  public int size()
  {
    return _delegee.size();
  }

  /**
   * Same reverse conversion as getMinPriority, applied to the priority of one given node.
   */
  public Object getPriority(Node _node)
  {
    return wrap(_delegee.getPriority((RawNode) unwrap(_node, RawNode.class)), Object.class);
  }
}
