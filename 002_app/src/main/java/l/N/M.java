package l.N;

/**
 * An edge map.
 */
public interface M extends W
{
  /**
   * Both overloads store the value in cf's maps. A boolean argument picks the first one.
   */
  void l(Object key, boolean value);

  void l(Object key, Object value);
}
