package graphlib.base;

public interface GraphBase
{
  /**
   * Looks up the provider that stands under the key.
   */
  DataProvider getDataProvider(Object key);

  java.util.Iterator nodeObjects();
}
