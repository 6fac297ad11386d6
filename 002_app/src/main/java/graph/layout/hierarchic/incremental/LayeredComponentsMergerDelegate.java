package graph.layout.hierarchic.incremental;

import graph.base.RawNode;
import java.util.ArrayList;
import layout.ChartModel;

/**
 * Merges the layers of a component into the layers of the graph side by side: the i-th layer of
 * the source joins the i-th layer of the target, which gets new layers where it has fewer.
 */
public class LayeredComponentsMergerDelegate
{
  public void merge(ChartModel graph, LayoutDataProviderDelegate data, LayersDelegate target, LayersDelegate source)
  {
    int count = source.size();
    for (int i = 0; i < count; i++)
    {
      // Always layer 0: from.remove() drops it from the source, so the next layer moves to the
      // front. The source is empty afterwards.
      LayerDelegate from = source.getLayer(0);
      if (target.size() <= i) target.insert(from.getType(), i);
      LayerDelegate to = target.getLayer(i);
      for (Object node : new ArrayList<>(from.getList())) to.add((RawNode) node);
      from.remove();
    }
  }
}
