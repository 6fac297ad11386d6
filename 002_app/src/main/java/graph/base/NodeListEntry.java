package graph.base;

/**
 * prev and next are package-private, so only this package relinks them; value never changes.
 */
public class NodeListEntry
{
  final Object value;
  NodeListEntry prev;
  NodeListEntry next;

  NodeListEntry(Object value)
  {
    this.value = value;
  }

  public NodeListEntry next()
  {
    return next;
  }

  public Object value()
  {
    return value;
  }
}
