package l.T;

import java.util.HashMap;

/**
 * Makes maps of values per node or edge.
 */
public final class cf {
  public static l.N.k l() {
    return new Values();
  }

  public static l.N.M l_9() {
    return new Values();
  }

  /**
   * One class serves as both a node map and an edge map, keyed by any object.
   */
  private static final class Values extends HashMap<Object, Object> implements l.N.k, l.N.M {
    public void l(Object key, boolean value) {
      put(key, value);
    }

    public void l(Object key, Object value) {
      put(key, value);
    }

    public Object get(Object key) {
      return super.get(key);
    }

    public boolean getBool(Object key) {
      // True only for a stored Boolean.TRUE; a missing key gives false.
      return Boolean.TRUE.equals(get(key));
    }

    public int getInt(Object key) {
      Object v = get(key);
      // A missing key gives 0. A stored value that is not a Number throws ClassCastException.
      return v == null ? 0 : ((Number) v).intValue();
    }
  }
}
