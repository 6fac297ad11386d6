package core.util.pq;

import core.base.RawNode;

/**
 * A queue of nodes with double priorities, lowered only.
 */
public class DoubleNodeHeap extends NodeHeapBase
{
  public DoubleNodeHeap()
  {
    super(null);
  }

  public void add(RawNode node, double priority)
  {
    put(node, priority);
  }

  public void decreasePriority(RawNode node, double priority)
  {
    // Uses put, so a raised value is stored too and an absent node is inserted.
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

  public double getPriority(RawNode node)
  {
    // Throws IllegalArgumentException for a node not held.
    return (Double) priorityOf(node);
  }
}
