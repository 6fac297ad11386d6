package graph.base;

/**
 * One boolean per key; Mapping reads a key it does not hold as false.
 */
public interface BoolMap
{
  void set(Object key, boolean value);

  boolean getBool(Object key);
}
