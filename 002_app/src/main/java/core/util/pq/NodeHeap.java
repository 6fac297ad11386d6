package core.util.pq;

import core.base.RawNode;

/**
 * A queue of nodes with priorities ordered by a comparator, lowered only.
 */
public class NodeHeap extends NodeHeapBase
{
  public NodeHeap(java.util.Comparator<?> order)
  {
    // With null, the priorities' own compareTo is used; a non-Comparable priority fails with
    // ClassCastException once it is compared.
    super(order);
  }

  public void add(RawNode node, Object priority)
  {
    put(node, priority);
  }

  public void decreasePriority(RawNode node, Object priority)
  {
    put(node, priority);
  }

  public RawNode removeMin()
  {
    return (RawNode) takeMin();
  }

  public RawNode getMin()
  {
    return (RawNode) min();
  }

  public Object getPriority(RawNode node)
  {
    return priorityOf(node);
  }
}
