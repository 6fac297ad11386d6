package core.util.pq;

/**
 * A queue of objects with int priorities for any objects.
 */
public class IntObjectHeap extends NodeHeapBase
{
  public IntObjectHeap()
  {
    super(null);
  }

  public void add(Object item, int priority)
  {
    // Matched by equals and hashCode; an item whose hash changes while held is lost to contains
    // and remove.
    put(item, priority);
  }

  public void decreasePriority(Object item, int priority)
  {
    put(item, priority);
  }

  public void increasePriority(Object item, int priority)
  {
    put(item, priority);
  }

  public void changePriority(Object item, int priority)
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

  public int getMinPriority()
  {
    // An empty queue throws IllegalStateException.
    return (Integer) minPriority();
  }

  public int getPriority(Object item)
  {
    return (Integer) priorityOf(item);
  }

  public void remove(Object item)
  {
    delete(item);
  }
}
