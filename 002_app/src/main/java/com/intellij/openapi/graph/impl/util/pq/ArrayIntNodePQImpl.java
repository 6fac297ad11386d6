/*
 * Adapts a core ArrayIntNodeHeap to the ArrayIntNodePQ interface by forwarding every call to the
 * wrapped heap. Node arguments are turned into the RawNode form the heap stores through unwrap,
 * and nodes the heap hands back are turned into Node through wrap. Integer priorities pass through
 * unchanged in both directions.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.ArrayIntNodePQ;

import core.base.RawNode;
import core.util.pq.ArrayIntNodeHeap;

public class ArrayIntNodePQImpl extends GraphBase implements ArrayIntNodePQ
{
  /**
   * All queue contents and priorities live in this heap; the adapter keeps no state of its own, so
   * every query reflects the heap as it is at the time of the call.
   */
  private final ArrayIntNodeHeap _delegee;

  public ArrayIntNodePQImpl(final ArrayIntNodeHeap delegee)
  {
    // The heap goes to the GraphBase constructor and is also kept here under its concrete type, so
    // the forwarding methods can reach its heap operations without a cast.
    super(delegee);
    _delegee = delegee;
  }

  public void clear()
  {
    _delegee.clear();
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
    // The RawNode the heap returns is converted with wrap; the cast to Node relies on wrap
    // producing a Node when asked for Node.class.
    return (Node) wrap(_delegee.getMin(), Node.class);
  }

  public void decreasePriority(Node _node, int _i)
  {
    _delegee.decreasePriority((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public void increasePriority(Node _node, int _i)
  {
    _delegee.increasePriority((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public void changePriority(Node _node, int _i)
  {
    _delegee.changePriority((RawNode) unwrap(_node, RawNode.class), _i);
  }

  public Node removeMin()
  {
    return (Node) wrap(_delegee.removeMin(), Node.class);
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
