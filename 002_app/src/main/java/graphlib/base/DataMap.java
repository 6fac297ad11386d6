package graphlib.base;

public interface DataMap
{
  /**
   * One int value per key.
   */
  int getInt(Object key);
}
