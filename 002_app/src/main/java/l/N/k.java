package l.N;

/**
 * A node map.
 */
public interface k extends W
{
  /**
   * This map has a setter for boolean values only.
   */
  void l(Object key, boolean value);
}
