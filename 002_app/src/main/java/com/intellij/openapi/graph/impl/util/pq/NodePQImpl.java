/*
 * Presents a core NodeHeap as a NodePQ whose priorities are arbitrary objects. Nodes are unwrapped
 * to RawNode before each call, and priority objects are unwrapped with Object.class on entry and
 * wrapped with Object.class on exit. Only add, decrease and lookup operations are exposed.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.NodePQ;

import core.base.RawNode;
import core.util.pq.NodeHeap;

public class NodePQImpl extends GraphBase implements NodePQ
{
  /**
   * Holds all nodes and priority objects; the adapter keeps nothing else.
   */
  private final NodeHeap _delegee;

  public NodePQImpl(final NodeHeap delegee)
  {
    // The same heap goes to GraphBase and this field, so conversions and forwarding use one
    // instance.
    super(delegee);
    _delegee = delegee;
  }

  public void add(Node _node, Object _o)
  {
    // Both node and priority are unwrapped, so the heap only ever stores raw values; getPriority
    // applies the matching wrap when reading one back.
    _delegee.add((RawNode) unwrap(_node, RawNode.class), unwrap(_o, Object.class));
  }

  public void decreasePriority(Node _node, Object _o)
  {
    _delegee.decreasePriority((RawNode) unwrap(_node, RawNode.class), unwrap(_o, Object.class));
  }

  public Node removeMin()
  {
    return (Node) wrap(_delegee.removeMin(), Node.class);
  }

  public Node getMin()
  {
    return (Node) wrap(_delegee.getMin(), Node.class);
  }

  public void clear()
  {
    _delegee.clear();
  }

  public boolean contains(Node _node)
  {
    return _delegee.contains((RawNode) unwrap(_node, RawNode.class));
  }

  public Object getPriority(Node _node)
  {
    return wrap(_delegee.getPriority((RawNode) unwrap(_node, RawNode.class)), Object.class);
  }

  public boolean isEmpty()
  {
    return _delegee.isEmpty();
  }

  public int size()
  {
    return _delegee.size();
  }
}
