package graph.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Values per graph element; missing values read as null, 0 or false.
 */
public class Mapping implements Assignment, BoolMap, DataSink
{
  private final Map<Object, Object> values = new HashMap<>();

  public void put(Object key, Object value)
  {
    values.put(key, value);
  }

  public Object get(Object key)
  {
    return values.get(key);
  }

  public void set(Object key, boolean value)
  {
    put(key, value);
  }

  public boolean getBool(Object key)
  {
    // Only a stored Boolean.TRUE reads as true; any other value, null included, reads as false.
    return Boolean.TRUE.equals(get(key));
  }

  public double getDouble(Object key)
  {
    Object value = get(key);
    // A stored value that is not a Number throws ClassCastException.
    return value == null ? 0 : ((Number) value).doubleValue();
  }

  public int getInt(Object key)
  {
    Object value = get(key);
    // A stored double is truncated toward zero, so 2.7 reads as 2.
    return value == null ? 0 : ((Number) value).intValue();
  }

  public void setInt(Object key, int value)
  {
    put(key, value);
  }

  void clear()
  {
    values.clear();
  }
}
