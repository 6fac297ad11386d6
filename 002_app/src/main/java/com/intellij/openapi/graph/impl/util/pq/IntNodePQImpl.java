/*
 * Presents a core IntNodeHeap as an IntNodePQ with int priorities. Node arguments are unwrapped to
 * RawNode and RawNode results wrapped as Node; priorities pass unchanged. The adapter keeps only
 * the heap reference.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.IntNodePQ;

import core.base.RawNode;
import core.util.pq.IntNodeHeap;

public class IntNodePQImpl extends GraphBase implements IntNodePQ
{
  /**
   * The heap holding all nodes and priorities that this adapter forwards to.
   */
  private final IntNodeHeap _delegee;

  public IntNodePQImpl(final IntNodeHeap delegee)
  {
    // The heap is given to GraphBase and also kept typed here, so both refer to one object.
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

  public Node getMin()
  {
    return (Node) wrap(_delegee.getMin(), Node.class);
  }

  public Node removeMin()
  {
    return (Node) wrap(_delegee.removeMin(), Node.class);
  }

  /**
   * Only a decrease is exposed; the given int goes to the heap unchecked.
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
