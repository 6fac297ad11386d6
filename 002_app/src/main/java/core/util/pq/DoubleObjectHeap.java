package core.util.pq;

/**
 * A queue of objects with double priorities for any objects.
 */
public class DoubleObjectHeap extends NodeHeapBase
{
  public DoubleObjectHeap()
  {
    super(null);
  }

  /**
   * Items are matched by equals and hashCode, so two equal objects share one entry and one
   * priority.
   */
  public void add(Object item, double priority)
  {
    put(item, priority);
  }

  public void decreasePriority(Object item, double priority)
  {
    put(item, priority);
  }

  public void increasePriority(Object item, double priority)
  {
    put(item, priority);
  }

  public void changePriority(Object item, double priority)
  {
    put(item, priority);
  }

  public Object removeMin()
  {
    return takeMin();
  }

  public Object getMin()
  {
    return min();
  }

  public double getMinPriority()
  {
    return (Double) minPriority();
  }

  public double getPriority(Object item)
  {
    return (Double) priorityOf(item);
  }

  public void remove(Object item)
  {
    // An item not held is ignored without error.
    delete(item);
  }
}
