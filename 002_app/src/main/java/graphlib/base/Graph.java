package graphlib.base;

public interface Graph extends GraphBase
{
  /**
   * Sets or replaces the provider under the key.
   */
  void addDataProvider(Object key, DataProvider provider);

  void removeDataProvider(Object key);
}
