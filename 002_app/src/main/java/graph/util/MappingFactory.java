package graph.util;

import graph.base.Mapping;
import graph.base.RawNode;

public final class MappingFactory
{
  /**
   * A mapping that stores int values of nodes in the array, at the node's index.
   */
  public static Mapping fromArray(final int[] values)
  {
    // Writes through to the caller's array. Keys must be RawNodes whose index lies inside the
    // array, and values must be Numbers.
    return new Mapping()
    {
      public void put(Object key, Object value)
      {
        values[((RawNode) key).index()] = ((Number) value).intValue();
      }

      public Object get(Object key)
      {
        return values[((RawNode) key).index()];
      }
    };
  }
}
