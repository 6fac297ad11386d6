/*
 * Presents a core BHeapIntNodeHeap as a BHeapIntNodePQ with int priorities. Each call unwraps Node
 * arguments to RawNode, forwards to the matching heap method, and wraps RawNode results back into
 * Node. The adapter holds nothing but the heap reference, so ordering, duplicates and empty-queue
 * behaviour all come from the heap.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.BHeapIntNodePQ;

import core.base.RawNode;
import core.util.pq.BHeapIntNodeHeap;

public class BHeapIntNodePQImpl extends GraphBase implements BHeapIntNodePQ
{
  /**
   * The heap carrying every node and priority; the adapter only translates node types around it.
   */
  private final BHeapIntNodeHeap _delegee;

  public BHeapIntNodePQImpl(final BHeapIntNodeHeap delegee)
  {
    // The same heap reaches GraphBase and this typed field, so both the inherited helpers and the
    // forwarding methods see one object.
    super(delegee);
    _delegee = delegee;
  }

  public void add(Node _node, int _i)
  {
    _delegee.add((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public void decreasePriority(Node _node, int _i)
  {
    _delegee.decreasePriority((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public void increasePriority(Node _node, int _i)
  {
    _delegee.increasePriority((RawNode) unwrap(_node, RawNode.class), _i);
  }

  /**
   * The int priority is passed as given; whether it must be lower or higher than the current one
   * is not checked here.
   */
  public void changePriority(Node _node, int _i)
  {
    _delegee.changePriority((RawNode) unwrap(_node, RawNode.class), _i);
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
   * Returned as the heap reports it; an int needs no wrap.
   */
  public int getMinPriority()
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

  public int getPriority(Node _node)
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
