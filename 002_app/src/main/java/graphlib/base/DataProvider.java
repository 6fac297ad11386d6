package graphlib.base;

public interface DataProvider
{
  Object get(Object key);

  int getInt(Object key);

  boolean getBool(Object key);
}
