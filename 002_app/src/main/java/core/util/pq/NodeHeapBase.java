package core.util.pq;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * A binary min-heap of elements with priorities; each element's position is kept in a map, so
 * contains, priority changes and removal of any element take O(log n).
 */
abstract class NodeHeapBase
{
  private final Comparator<Object> order;
  /**
   * items and priorities are parallel lists: index i of each belongs to one entry. Each parent's
   * priority is no greater than its children's.
   */
  private final ArrayList<Object> items = new ArrayList<>();
  private final ArrayList<Object> priorities = new ArrayList<>();
  /**
   * Maps each held item to its index in items; swap and delete keep it in step with the lists.
   */
  private final Map<Object, Integer> positions = new HashMap<>();

  @SuppressWarnings("unchecked")
  NodeHeapBase(Comparator<?> order)
  {
    // Without a comparator, priorities are cast to Comparable, and a null priority throws
    // NullPointerException when compared.
    this.order = order != null ? (Comparator<Object>) order : (a, b) -> ((Comparable<Object>) a).compareTo(b);
  }

  public boolean contains(Object item)
  {
    return positions.containsKey(item);
  }

  public boolean isEmpty()
  {
    return items.isEmpty();
  }

  public int size()
  {
    return items.size();
  }

  public void clear()
  {
    items.clear();
    priorities.clear();
    positions.clear();
  }

  public void dispose()
  {
    // Leaves the queue empty and still usable.
    clear();
  }

  /**
   * Adds the item, or gives it the new priority when it is already held.
   */
  void put(Object item, Object priority)
  {
    Integer at = positions.get(item);
    if (at == null)
    {
      items.add(item);
      priorities.add(priority);
      positions.put(item, items.size() - 1);
      // A new entry starts at the end and can only move up.
      up(items.size() - 1);
    }
    else
    {
      priorities.set(at, priority);
      // Sifting up and then down covers either direction, and at most one of them moves the entry.
      // Example: priorities [1,5,3] with index 0 set to 7 do not move up, then swap with 3 to give
      // [3,5,7].
      down(up(at));
    }
  }

  /**
   * The priority of a held item; an item not held has none.
   */
  Object priorityOf(Object item)
  {
    Integer at = positions.get(item);
    // Throws rather than returning null, so the unboxing casts in subclasses never meet null.
    if (at == null) throw new IllegalArgumentException("not in queue: " + item);
    return priorities.get(at);
  }

  Object min()
  {
    if (items.isEmpty()) throw new IllegalStateException("empty queue");
    return items.get(0);
  }

  Object minPriority()
  {
    return priorityOf(min());
  }

  Object takeMin()
  {
    Object item = min();
    delete(item);
    return item;
  }

  Object takeMax()
  {
    if (items.isEmpty()) throw new IllegalStateException("empty queue");
    // A min-heap keeps no order for the maximum, so this scans all n entries; on ties the lowest
    // index wins.
    int best = 0;
    for (int i = 1; i < items.size(); i++)
    {
      if (order.compare(priorities.get(i), priorities.get(best)) > 0) best = i;
    }
    Object item = items.get(best);
    delete(item);
    return item;
  }

  void delete(Object item)
  {
    Integer at = positions.remove(item);
    // Removing an item not held does nothing.
    if (at == null) return;
    int last = items.size() - 1;
    // The last entry fills the hole, so the ArrayList removal shifts nothing.
    Object moved = items.remove(last);
    Object movedPriority = priorities.remove(last);
    if (at != last)
    {
      items.set(at, moved);
      priorities.set(at, movedPriority);
      positions.put(moved, at);
      // The moved entry may be smaller than its new parent or larger than its children, so it is
      // sifted both ways.
      down(up(at));
    }
  }

  private int up(int i)
  {
    while (i > 0)
    {
      // Parent of index i; for example, indexes 3 and 4 both have parent 1.
      int parent = (i - 1) / 2;
      // Equal priorities stop the climb, so ties are not reordered and equal entries come out in
      // no set order.
      if (order.compare(priorities.get(i), priorities.get(parent)) >= 0) break;
      swap(i, parent);
      i = parent;
    }
    return i;
  }

  private void down(int i)
  {
    while (true)
    {
      int smallest = i;
      // Children of i are 2i+1 and 2i+2, e.g. 3 and 4 for i = 1; the size bound skips those past
      // the end.
      for (int child = 2 * i + 1; child <= 2 * i + 2 && child < items.size(); child++)
      {
        // The comparison is strict, so on a tie the left child is kept.
        if (order.compare(priorities.get(child), priorities.get(smallest)) < 0) smallest = child;
      }
      if (smallest == i) return;
      swap(i, smallest);
      i = smallest;
    }
  }

  private void swap(int i, int j)
  {
    Object item = items.get(i);
    items.set(i, items.get(j));
    items.set(j, item);
    Object priority = priorities.get(i);
    priorities.set(i, priorities.get(j));
    priorities.set(j, priority);
    // Both indexes are rewritten so the map matches the swapped lists.
    positions.put(items.get(i), i);
    positions.put(items.get(j), j);
  }
}
