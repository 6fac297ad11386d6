package graph.base;

import java.util.List;

/**
 * A cursor over nodes: next() gives the current node, advance() moves on.
 */
public abstract class NodeIterator implements Cursor, l.N.T, app.base.RawNodeCursor, app.graph.NodeIterator
{
  public abstract RawNode next();

  static NodeIterator over(List<RawNode> nodes)
  {
    // This is a snapshot, so nodes added or removed later are not seen by this cursor.
    Object[] items = nodes.toArray();
    return new NodeIterator()
    {
      int i;

      public boolean hasNext()
      {
        return i < items.length;
      }

      public void advance()
      {
        i++;
      }

      public RawNode next()
      {
        // Past the end this throws ArrayIndexOutOfBoundsException, so check hasNext() first.
        return (RawNode) items[i];
      }
    };
  }

  public boolean l_4()
  {
    return hasNext();
  }

  public void v()
  {
    advance();
  }

  public l.N.V l_5()
  {
    return next();
  }
}
