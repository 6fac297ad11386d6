package graph.base;

/**
 * Reads a number per key; Mapping answers 0 for a key it does not hold.
 */
public interface Assignment
{
  double getDouble(Object key);

  int getInt(Object key);
}
