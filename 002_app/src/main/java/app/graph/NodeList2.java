package app.graph;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A doubly linked list whose entries can be removed directly.
 */
public class NodeList2 {
  private NodeListEntry first;
  private NodeListEntry last;

  public void add(Object value) {
    append(value);
  }

  /**
   * Keep the returned entry to remove the value later in constant time.
   */
  public NodeListEntry append(Object value) {
    NodeListEntry entry = new NodeListEntry(value);
    entry.prev = last;
    if (last == null) {
      first = entry;
    } else {
      last.next = entry;
    }
    last = entry;
    return entry;
  }

  /**
   * The entry must belong to this list. Its links are cleared afterwards.
   */
  public void removeEntry(NodeListEntry entry) {
    if (entry.prev == null) {
      first = entry.next;
    } else {
      entry.prev.next = entry.next;
    }
    if (entry.next == null) {
      last = entry.prev;
    } else {
      entry.next.prev = entry.prev;
    }
    entry.prev = null;
    entry.next = null;
  }

  /**
   * Entries are not unlinked here and stay chained to each other.
   */
  public void clear() {
    first = null;
    last = null;
  }

  public Iterator iterator() {
    return new Iterator() {
      NodeListEntry at = first;

      public boolean hasNext() {
        return at != null;
      }

      // The cursor moves on before returning, so removing the returned entry does not stop the
      // iteration.
      public Object next() {
        if (at == null) {
          throw new NoSuchElementException();
        }
        Object value = at.value;
        at = at.next;
        return value;
      }
    };
  }

  public IndexedGraph cursor() {
    return new IndexedGraph() {
      NodeListEntry at = first;

      public void toFirst() {
        at = first;
      }

      public boolean isValid() {
        return at != null;
      }

      // Only valid while isValid holds.
      public void next() {
        at = at.next;
      }

      public Object current() {
        return at.value;
      }
    };
  }
}
