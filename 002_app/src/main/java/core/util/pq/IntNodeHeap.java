package core.util.pq;

import core.base.RawNode;

/**
 * A queue of nodes with int priorities, lowered only.
 */
public class IntNodeHeap extends NodeHeapBase
{
  public IntNodeHeap()
  {
    // With a null comparator, priorities compare as Integer values.
    super(null);
  }

  public void add(RawNode node, int priority)
  {
    put(node, priority);
  }

  public void decreasePriority(RawNode node, int priority)
  {
    // Shares put with add, so this also inserts a node not yet held.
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

  public int getPriority(RawNode node)
  {
    return (Integer) priorityOf(node);
  }
}
