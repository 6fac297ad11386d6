package graph.base;

import java.util.List;

/**
 * A cursor over edges: next() gives the current edge, advance() moves on.
 */
public abstract class EdgeIterator implements Cursor, l.N.f, app.base.RawEdgeCursor
{
  public abstract Edge2 next();

  static EdgeIterator over(List<Edge2> edges)
  {
    // The edges are copied to an array first, so later changes to the list do not shift this
    // cursor.
    Object[] items = edges.toArray();
    return new EdgeIterator()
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

      public Edge2 next()
      {
        // Past the end this throws ArrayIndexOutOfBoundsException.
        return (Edge2) items[i];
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

  public l.N.a l_7()
  {
    return next();
  }
}
