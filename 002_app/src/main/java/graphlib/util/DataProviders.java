package graphlib.util;

import graphlib.base.DataProvider;

public final class DataProviders
{
  /**
   * A provider that gives the value for every key.
   */
  public static DataProvider constant(final Object value)
  {
    return new l.N.W()
    {
      public Object get(Object key)
      {
        return value;
      }

      public int getInt(Object key)
      {
        // getInt needs a Number and getBool needs a Boolean; any other value throws
        // ClassCastException. A null value makes getBool throw NullPointerException.
        return ((Number) value).intValue();
      }

      public boolean getBool(Object key)
      {
        return (Boolean) value;
      }
    };
  }
}
