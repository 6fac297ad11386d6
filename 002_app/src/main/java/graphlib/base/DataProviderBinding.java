package graphlib.base;

/**
 * A data provider meant to stand under a key.
 */
public class DataProviderBinding
{
  final Object key;
  final DataProvider provider;

  /**
   * Pairs a key with the provider that an overlay installs under it.
   */
  public DataProviderBinding(Object key, DataProvider provider)
  {
    this.key = key;
    this.provider = provider;
  }

  public Object getKey()
  {
    return key;
  }

  public DataProvider getProvider()
  {
    return provider;
  }
}
