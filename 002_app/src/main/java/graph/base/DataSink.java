package graph.base;

/**
 * Writes one int per key; in Mapping a later write replaces an earlier one.
 */
public interface DataSink
{
  void setInt(Object key, int value);
}
