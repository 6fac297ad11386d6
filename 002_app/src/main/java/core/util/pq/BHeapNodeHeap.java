package core.util.pq;

import core.base.RawNode;

/**
 * A queue of nodes with priorities ordered by a comparator.
 */
public class BHeapNodeHeap extends NodeHeapBase
{
  public BHeapNodeHeap(java.util.Comparator<?> order)
  {
    // The comparator orders priorities, not nodes. With null, each priority's own compareTo is
    // used, so the priorities must then be Comparable with one another.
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

  public void increasePriority(RawNode node, Object priority)
  {
    put(node, priority);
  }

  public void changePriority(RawNode node, Object priority)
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

  public Object getMinPriority()
  {
    // Returns the stored priority object itself, as kept by put.
    return minPriority();
  }

  public Object getPriority(RawNode node)
  {
    return priorityOf(node);
  }

  public void remove(RawNode node)
  {
    delete(node);
  }
}
