package graph.layout.hierarchic.incremental;

import graph.base.RawNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layers of a layered graph, top to bottom, and the layer of each node.
 */
public class LayersDelegate
{
  private final List<LayerDelegate> layers = new ArrayList<>();
  /**
   * Kept in step by LayerDelegate's add and remove; a node with no layer has no entry.
   */
  private final Map<RawNode, LayerDelegate> placement = new HashMap<>();

  public LayerDelegate insert(byte type, int index)
  {
    LayerDelegate layer = new LayerDelegate(this, type);
    // Every later layer's index rises by one.
    layers.add(index, layer);
    return layer;
  }

  public int size()
  {
    return layers.size();
  }

  public LayerDelegate getLayer(int index)
  {
    return layers.get(index);
  }

  public LayerDelegate layerOf(RawNode node)
  {
    return placement.get(node);
  }

  int indexOf(LayerDelegate layer)
  {
    return layers.indexOf(layer);
  }

  /**
   * Package-private, so only layers change placements, which keeps the map matching the lists.
   */
  void place(RawNode node, LayerDelegate layer)
  {
    if (layer == null) placement.remove(node);
    else placement.put(node, layer);
  }

  void remove(LayerDelegate layer)
  {
    layers.remove(layer);
  }
}
