/*
 * Presents a core BHeapDoubleNodeHeap as a BHeapDoubleNodePQ keyed by double priorities. Every
 * method unwraps incoming Nodes to RawNode, calls the heap method of the same name, and wraps any
 * returned RawNode as a Node. Priorities, counts and flags come back as plain values. All state
 * lives in the wrapped heap.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.BHeapDoubleNodePQ;

import core.base.RawNode;
import core.util.pq.BHeapDoubleNodeHeap;

public class BHeapDoubleNodePQImpl extends GraphBase implements BHeapDoubleNodePQ
{
  /**
   * Single owner of the queue's nodes and priorities; each public method here is one call on it.
   */
  private final BHeapDoubleNodeHeap _delegee;

  public BHeapDoubleNodePQImpl(final BHeapDoubleNodeHeap delegee)
  {
    // Passing the heap to GraphBase as well as storing it lets the inherited wrap and unwrap
    // helpers and these methods work against the same instance.
    super(delegee);
    _delegee = delegee;
  }

  public void add(Node _node, double _v)
  {
    _delegee.add((RawNode) unwrap(_node, RawNode.class), _v);
  }

  public void decreasePriority(Node _node, double _v)
  {
    _delegee.decreasePriority((RawNode) unwrap(_node, RawNode.class), _v);
  }

  public void increasePriority(Node _node, double _v)
  {
    _delegee.increasePriority((RawNode) unwrap(_node, RawNode.class), _v);
  }

  /**
   * Like decreasePriority and increasePriority, this hands the new value over untouched; the
   * adapter checks neither the direction of the change nor whether the node is queued, so those
   * rules are whatever the heap enforces.
   */
  public void changePriority(Node _node, double _v)
  {
    _delegee.changePriority((RawNode) unwrap(_node, RawNode.class), _v);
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
   * A double needs no conversion, so the heap's minimum priority is returned directly without
   * wrap.
   */
  public double getMinPriority()
  {
    return _delegee.getMinPriority();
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

  public double getPriority(Node _node)
  {
    return _delegee.getPriority((RawNode) unwrap(_node, RawNode.class));
  }

  public void remove(Node _node)
  {
    _delegee.remove((RawNode) unwrap(_node, RawNode.class));
  }

  public void clear()
  {
    _delegee.clear();
  }

  public void dispose()
  {
    _delegee.dispose();
  }
}
