package core.util.pq;

import core.base.RawNode;

/**
 * A queue of nodes with double priorities.
 */
public class BHeapDoubleNodeHeap extends NodeHeapBase
{
  public BHeapDoubleNodeHeap()
  {
    // Null selects Double.compareTo, which ranks NaN above every other value and -0.0 below 0.0.
    super(null);
  }

  public void add(RawNode node, double priority)
  {
    // A node already held keeps one entry and takes this priority instead.
    put(node, priority);
  }

  public void decreasePriority(RawNode node, double priority)
  {
    put(node, priority);
  }

  public void increasePriority(RawNode node, double priority)
  {
    put(node, priority);
  }

  public void changePriority(RawNode node, double priority)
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

  public double getMinPriority()
  {
    // An empty queue throws IllegalStateException from min before the cast is reached.
    return (Double) minPriority();
  }

  public double getPriority(RawNode node)
  {
    return (Double) priorityOf(node);
  }

  public void remove(RawNode node)
  {
    delete(node);
  }
}
