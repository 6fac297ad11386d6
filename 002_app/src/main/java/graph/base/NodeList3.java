package graph.base;

/**
 * A doubly linked list whose entries stay valid while others are inserted.
 */
public class NodeList3
{
  private NodeListEntry first;
  private NodeListEntry last;

  public void add(Object value)
  {
    addLast(value);
  }

  public void addLast(Object value)
  {
    insertBefore(value, null);
  }

  public NodeListEntry first()
  {
    return first;
  }

  public void clear()
  {
    // Only the links at the ends are dropped; entries already handed out keep their prev and next.
    first = last = null;
  }

  /**
   * Inserts value before the entry, or at the end when the entry is null.
   */
  public NodeListEntry insertBefore(Object value, NodeListEntry entry)
  {
    NodeListEntry e = new NodeListEntry(value);
    e.next = entry;
    // At the end the new entry follows last; otherwise it takes over the entry's predecessor.
    e.prev = entry == null ? last : entry.prev;
    // Having no predecessor means the list was empty or the entry was first, so e becomes first.
    if (e.prev == null) first = e; else e.prev.next = e;
    if (entry == null) last = e; else entry.prev = e;
    return e;
  }

  public java.util.List<Object> toList()
  {
    java.util.List<Object> list = new java.util.ArrayList<>();
    for (NodeListEntry e = first; e != null; e = e.next) list.add(e.value);
    return list;
  }
}
