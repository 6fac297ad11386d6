package graphlib.util;

import graphlib.base.DataProvider;
import graphlib.base.DataProviderBinding;
import graphlib.base.Graph;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Installs providers on a graph for a while; restore puts back what stood under their keys
 * before, in reverse order.
 */
public class DataProviderOverlay
{
  private final Graph graph;
  private final Deque<Object[]> saved = new ArrayDeque<>();

  public DataProviderOverlay(Graph graph)
  {
    this.graph = graph;
  }

  public void addProvider(DataProviderBinding binding)
  {
    // The provider that stood here before, or null if none, is saved before it is replaced.
    saved.push(new Object[] {binding.getKey(), graph.getDataProvider(binding.getKey())});
    graph.addDataProvider(binding.getKey(), binding.getProvider());
  }

  public void restore()
  {
    // Last in, first out, so a key overlaid twice ends with the provider it had before the first
    // overlay.
    while (!saved.isEmpty())
    {
      Object[] entry = saved.pop();
      // A key that had no provider before is cleared again.
      if (entry[1] == null) graph.removeDataProvider(entry[0]);
      else graph.addDataProvider(entry[0], (DataProvider) entry[1]);
    }
  }
}
