package graphlib.base;

/**
 * Gives one value per key, read as an object, an int or a boolean.
 */
public interface DataProvider extends app.graph.Assignment
{
  Object get(Object key);

  int getInt(Object key);

  boolean getBool(Object key);
}
