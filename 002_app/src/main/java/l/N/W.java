package l.N;

/**
 * A data provider: values per element.
 */
public interface W
{
  Object get(Object key);

  boolean getBool(Object key);
}
