package core.util.pq;

import core.base.RawNode;

/**
 * A queue of nodes with int priorities.
 */
public class BHeapIntNodeHeap extends NodeHeapBase
{
  public BHeapIntNodeHeap()
  {
    // Null selects natural Integer order; int priorities are boxed on the way in.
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

  public void changePriority(RawNode node, int priority)
  {
    // All four setters share put, which sifts both ways, so the direction in the name need not
    // match the value.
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

  public int getMinPriority()
  {
    // Throws IllegalStateException on an empty queue.
    return (Integer) minPriority();
  }

  public int getPriority(RawNode node)
  {
    return (Integer) priorityOf(node);
  }

  public void remove(RawNode node)
  {
    delete(node);
  }
}
