package core.util.pq;

import core.base.RawNode;

/**
 * A queue of nodes with int priorities, with the maximum reachable too.
 */
public class ListIntNodeHeap extends NodeHeapBase
{
  public ListIntNodeHeap()
  {
    super(null);
  }

  public void add(RawNode node, int priority)
  {
    put(node, priority);
  }

  public void decreasePriority(RawNode node, int priority)
  {
    put(node, priority);
  }

  public void increasePriority(RawNode node, int priority)
  {
    put(node, priority);
  }

  public void incrementPriority(RawNode node)
  {
    // Reads the priority, then puts it back one higher; for example, 4 becomes 5 and the node
    // sifts down. A node not held throws IllegalArgumentException, and Integer.MAX_VALUE wraps to
    // Integer.MIN_VALUE.
    put(node, getPriority(node) + 1);
  }

  public void decrementPriority(RawNode node)
  {
    // Integer.MIN_VALUE wraps to Integer.MAX_VALUE here.
    put(node, getPriority(node) - 1);
  }

  public RawNode removeMin()
  {
    return (RawNode) takeMin();
  }

  public RawNode getMin()
  {
    return (RawNode) min();
  }

  public int getPriority(RawNode node)
  {
    return (Integer) priorityOf(node);
  }

  public void remove(RawNode node)
  {
    delete(node);
  }

  public RawNode popMinNode()
  {
    return (RawNode) takeMin();
  }

  public RawNode popMaxNode()
  {
    // A linear scan over all entries, since the heap keeps no order for the maximum.
    return (RawNode) takeMax();
  }
}
