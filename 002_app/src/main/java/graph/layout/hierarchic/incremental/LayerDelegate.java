package graph.layout.hierarchic.incremental;

import graph.base.Edge2;
import graph.base.NodeList2;
import graph.base.RawNode;
import graph.layout.grid.RowDescriptorDelegate;

/**
 * One layer: its nodes in order, the edges that run inside it, its type and its row.
 */
public class LayerDelegate
{
  public static final byte NORMAL = 0;
  public static final byte LABEL = 1;
  public static final byte GROUP = 2;
  public static final byte GROUP_CONNECTOR = 3;

  private final LayersDelegate layers;
  private final byte type;
  private final NodeList2 nodes = new NodeList2();
  private final NodeList2 sameLayerEdges = new NodeList2();
  private RowDescriptorDelegate row;

  LayerDelegate(LayersDelegate layers, byte type)
  {
    this.layers = layers;
    this.type = type;
  }

  /**
   * A node lives in one layer at a time. It leaves its old layer first, so it is never in two
   * lists and the placement map agrees with the lists.
   */
  public void add(RawNode node)
  {
    LayerDelegate old = layers.layerOf(node);
    if (old != null) old.remove(node);
    nodes.add(node);
    layers.place(node, this);
  }

  public void addSameLayerEdge(Edge2 edge)
  {
    sameLayerEdges.add(edge);
  }

  public NodeList2 getSameLayerEdges()
  {
    return sameLayerEdges;
  }

  public void remove(RawNode node)
  {
    nodes.remove(node);
    layers.place(node, null);
  }

  /**
   * Takes this layer out of its layers; its nodes are left without a layer.
   */
  public void remove()
  {
    // Placements are cleared before the list, because the loop reads the list.
    for (Object node : nodes) layers.place((RawNode) node, null);
    nodes.clear();
    layers.remove(this);
  }

  public NodeList2 getList()
  {
    return nodes;
  }

  /**
   * Puts the nodes of the layer in the given order, which must hold the same nodes.
   */
  public void setNodeOrder(NodeList2 order)
  {
    // Same size and every node present: with distinct nodes, the order is a permutation of the
    // layer.
    if (order.size() != nodes.size() || !order.containsAll(nodes))
      throw new IllegalArgumentException("the order must hold the nodes of the layer");
    nodes.clear();
    nodes.addAll(order);
  }

  public byte getType()
  {
    return type;
  }

  /**
   * Found by a linear search; this is -1 once the layer has been removed.
   */
  public int getIndex()
  {
    return layers.indexOf(this);
  }

  public RowDescriptorDelegate getRow()
  {
    return row;
  }

  public void setRow(RowDescriptorDelegate row)
  {
    this.row = row;
  }
}
