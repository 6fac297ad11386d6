package app.graph;

/**
 * An entry of a node list; it can be removed from the list in constant time.
 */
public final class NodeListEntry {
  final Object value;
  NodeListEntry prev;
  /**
   * Null at the ends of the list and after the entry has been removed.
   */
  NodeListEntry next;

  NodeListEntry(Object value) {
    this.value = value;
  }

  public Object value() {
    return value;
  }
}
