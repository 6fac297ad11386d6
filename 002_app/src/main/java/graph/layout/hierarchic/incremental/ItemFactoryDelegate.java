package graph.layout.hierarchic.incremental;

import graph.base.Edge2;
import graph.base.RawNode;
import graph.layout.PortConstraintDelegate;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;
import l.N.H;
import layout.ChartModel;
import layout.LayoutGraph;

/**
 * Makes and removes the helper items of a layered graph: layers of special types, dummy nodes
 * (bends, proxies, group borders, ...) with their node data, dummy edges with their edge data.
 * A proxy splits an edge at a new node in a layer; destroying the proxy joins the two parts again.
 * It also answers the data of every node and edge it knows.
 */
public class ItemFactoryDelegate implements LayoutDataProviderDelegate
{
  private final LayoutGraph graph;
  private final LayersDelegate layers;
  private final Map<Object, NodeDataDelegate> nodeData = new HashMap<>();
  private final Map<Object, EdgeDataDelegate> edgeData = new HashMap<>();

  public ItemFactoryDelegate(ChartModel graph, LayersDelegate layers)
  {
    // The cast throws ClassCastException unless graph is a LayoutGraph.
    this.graph = (LayoutGraph) graph;
    this.layers = layers;
  }

  public NodeDataDelegate getNodeData(Object node)
  {
    // This is null for a node never given data. The private data() creates normal data instead of
    // answering null.
    return nodeData.get(node);
  }

  public EdgeDataDelegate getEdgeData(Object edge)
  {
    return edgeData.get(edge);
  }

  public LayerDelegate insertGroupNodeLayer(boolean after, int index)
  {
    // With after set, the new layer goes at index + 1, so it follows the layer at index.
    return layers.insert(LayerDelegate.GROUP, after ? index + 1 : index);
  }

  public LayerDelegate insertLabelNodeLayer(boolean after, int index)
  {
    return layers.insert(LayerDelegate.LABEL, after ? index + 1 : index);
  }

  public LayerDelegate insertGroupConnectorLayer(boolean after, int index)
  {
    return layers.insert(LayerDelegate.GROUP_CONNECTOR, after ? index + 1 : index);
  }

  public void destroyLabelNodeLayer(LayerDelegate layer, boolean toNext)
  {
    dissolve(layer, toNext);
  }

  public void destroyGroupConnectorLayer(LayerDelegate layer, boolean toNext)
  {
    dissolve(layer, toNext);
  }

  /**
   * Lays the edge into the layers: an edge between neighbouring layers stays as it is, one inside
   * a layer becomes a same-layer edge, a longer one becomes a chain of bend nodes, one per layer
   * passed, with dummy edges (reversed dummies for an edge that points up). Returns the edges that
   * now stand for it.
   */
  public H insertEdge(Edge2 edge)
  {
    H result = new H();
    // Both ends must already lie in layers before getIndex can be read.
    int s = layers.layerOf(edge.source()).getIndex();
    int t = layers.layerOf(edge.target()).getIndex();
    // A same-layer or neighbouring-layer edge stays in the graph, and only its data is set.
    if (s == t)
    {
      registerSameLayerEdge(edge);
      result.add(edge);
      return result;
    }
    if (Math.abs(s - t) == 1)
    {
      createNormalEdgeData(edge);
      result.add(edge);
      return result;
    }
    // step follows the edge's direction. An edge from layer 2 to layer 5 gets bends in layers 3
    // and 4 and three dummy edges; from 5 to 2 the bends are in 4 and 3, with reversed dummies.
    int step = s < t ? 1 : -1;
    RawNode previous = edge.source();
    for (int l = s + step; l != t; l += step)
    {
      RawNode bend = createBendNode(layers.getLayer(l), edge);
      // Only the first piece touches the source end, and only the last touches the target end.
      result.add(step > 0 ? createDummyEdge(previous, bend, edge, previous == edge.source(), false)
          : createReverseDummyEdge(previous, bend, edge, previous == edge.source(), false));
      previous = bend;
    }
    result.add(step > 0 ? createDummyEdge(previous, edge.target(), edge, false, true)
        : createReverseDummyEdge(previous, edge.target(), edge, false, true));
    // The pieces still name the original as their associated edge after it leaves the graph.
    graph.removeEdge(edge);
    return result;
  }

  public void registerSameLayerEdge(Edge2 edge)
  {
    layers.layerOf(edge.source()).addSameLayerEdge(edge);
    createSameLayerEdgeData(edge);
  }

  public void convertToLabelNode(RawNode node)
  {
    // data() first creates normal data for a node that has none, so an unknown node is accepted.
    data(node).type = NodeDataDelegate.LABEL;
  }

  public void unconvertToLabelNode(RawNode node)
  {
    data(node).type = NodeDataDelegate.NORMAL;
  }

  public RawNode createProxyNode(Edge2 edge, boolean atSource)
  {
    return createProxyNode(edge, atSource, null);
  }

  public RawNode createProxyNode(Edge2 edge, boolean atSource, SwimLaneDelegate lane)
  {
    // The proxy goes into the layer of the end that atSource names.
    return split(edge, layers.layerOf(atSource ? edge.source() : edge.target()), NodeDataDelegate.PROXY, null, lane);
  }

  public Edge2 destroyProxyNode(RawNode proxy)
  {
    return join(proxy);
  }

  public RawNode createSameLayerSideProxy(LayerDelegate layer, RawNode node, Edge2 edge)
  {
    return createSameLayerSideProxy(layer, node, edge, null);
  }

  public RawNode createSameLayerSideProxy(LayerDelegate layer, RawNode node, Edge2 edge, SwimLaneDelegate lane)
  {
    return split(edge, layer, NodeDataDelegate.SAME_LAYER_SIDE_PROXY, node, lane);
  }

  public void destroySameLayerSideProxy(RawNode proxy)
  {
    join(proxy);
  }

  public RawNode createEdgeGroupNode(LayerDelegate layer, Object groupId)
  {
    RawNode node = dummy(NodeDataDelegate.EDGE_GROUP, layer, null, null, null);
    data(node).group = groupId;
    return node;
  }

  public RawNode createBendNode(LayerDelegate layer, Edge2 edge)
  {
    return createBendNode(layer, edge, null);
  }

  public RawNode createBendNode(LayerDelegate layer, Edge2 edge, SwimLaneDelegate lane)
  {
    return dummy(NodeDataDelegate.BEND, layer, edge, null, lane);
  }

  /**
   * A node that keeps the box free, for the given edges.
   */
  public RawNode createDistanceNode(LayerDelegate layer, Rectangle2D.Double box, Edge2[] edges)
  {
    RawNode node = dummy(NodeDataDelegate.DISTANCE, layer, null, null, null);
    data(node).box = box;
    data(node).edges = edges;
    // The layout takes the box's size and place, replacing the 1 by 1 that dummy() set.
    graph.getNodeLayout(node).setSize(box.width, box.height);
    graph.getNodeLayout(node).setLocation(box.x, box.y);
    return node;
  }

  public void destroyDistanceNode(RawNode node)
  {
    destroy(node);
  }

  public Edge2 createDummyEdge(RawNode source, RawNode target, Edge2 original, boolean atSource, boolean atTarget)
  {
    return edge(source, target, EdgeDataDelegate.DUMMY, original, atSource, atTarget);
  }

  public Edge2 createReverseDummyEdge(RawNode source, RawNode target, Edge2 original, boolean atSource, boolean atTarget)
  {
    return edge(source, target, EdgeDataDelegate.REVERSED_DUMMY, original, atSource, atTarget);
  }

  public Edge2 createRedirectedGroupEdge(RawNode source, RawNode target, Edge2 original)
  {
    return edge(source, target, EdgeDataDelegate.REDIRECTED_GROUP, original, false, false);
  }

  public Edge2 createGroupNodeConnectorEdge(RawNode source, RawNode target, Edge2 original)
  {
    return edge(source, target, EdgeDataDelegate.GROUP_CONNECTOR, original, false, false);
  }

  /**
   * Moves the end of the same-layer edge at the node to a proxy in the layer; returns the part
   * of the edge that does not touch the node.
   */
  public Edge2 createSameLayerProxy(LayerDelegate layer, Edge2 edge, RawNode node)
  {
    RawNode proxy = split(edge, layer, NodeDataDelegate.SAME_LAYER_PROXY, node, null);
    for (graph.base.EdgeIterator it = proxy.incidentEdges(); it.hasNext(); it.advance())
    {
      // next() does not move the cursor, so both calls give the same edge.
      if (it.next().other(proxy) != node) return it.next();
    }
    // Both parts meet the node only when the edge was a loop there. By then the split is already
    // done, and it stays.
    throw new IllegalStateException("a loop has no same-layer proxy");
  }

  public Edge2 destroySameLayerProxy(Edge2 part)
  {
    NodeDataDelegate d = nodeData.get(part.source());
    // The end that is a same-layer proxy is joined; when the source is not one, the target is
    // taken.
    return join(d != null && d.type == NodeDataDelegate.SAME_LAYER_PROXY ? part.source() : part.target());
  }

  public RawNode createSameLayerSwitchProxy(LayerDelegate layer, Edge2 edge)
  {
    return split(edge, layer, NodeDataDelegate.SAME_LAYER_SWITCH_PROXY, null, null);
  }

  public Edge2 destroySameLayerSwitchProxy(RawNode proxy)
  {
    return join(proxy);
  }

  public NodeDataDelegate createNormalNodeData(RawNode node)
  {
    return put(node, new NodeDataDelegate(NodeDataDelegate.NORMAL, null, null, null));
  }

  public NodeDataDelegate createProxyNodeData(RawNode node, RawNode of, Edge2 edge)
  {
    return put(node, new NodeDataDelegate(NodeDataDelegate.PROXY, edge, of, null));
  }

  public NodeDataDelegate createBendNodeData(RawNode node, Edge2 edge)
  {
    return createBendNodeData(node, edge, null);
  }

  public NodeDataDelegate createBendNodeData(RawNode node, Edge2 edge, SwimLaneDelegate lane)
  {
    return put(node, new NodeDataDelegate(NodeDataDelegate.BEND, edge, null, lane));
  }

  public NodeDataDelegate createEdgeGroupNodeData(RawNode node, Object groupId, boolean source)
  {
    NodeDataDelegate d = put(node, new NodeDataDelegate(NodeDataDelegate.EDGE_GROUP, null, null, null));
    d.group = groupId;
    d.source = source;
    return d;
  }

  public RawNode createGroupBorderNode(RawNode group, LayerDelegate layer, byte side)
  {
    RawNode node = dummy(NodeDataDelegate.GROUP_BORDER, layer, null, group, null);
    data(node).side = side;
    return node;
  }

  public RawNode createGroupLayerDummyNode()
  {
    // The node is made in no layer, since a null layer skips the add.
    return dummy(NodeDataDelegate.GROUP_LAYER_DUMMY, null, null, null, null);
  }

  public EdgeDataDelegate createNormalEdgeData(Edge2 edge)
  {
    return put(edge, new EdgeDataDelegate(EdgeDataDelegate.NORMAL, null));
  }

  public EdgeDataDelegate createSameLayerEdgeData(Edge2 edge)
  {
    return put(edge, new EdgeDataDelegate(EdgeDataDelegate.SAME_LAYER, null));
  }

  public EdgeDataDelegate createSelfLoopEdgeData(Edge2 edge)
  {
    return put(edge, new EdgeDataDelegate(EdgeDataDelegate.SELF_LOOP, null));
  }

  public void setDirectlyConnectSameLayerEdge(Edge2 edge)
  {
    data(edge).directlyConnected = true;
  }

  public EdgeDataDelegate setTemporaryPortConstraint(Edge2 edge, boolean atSource, PortConstraintDelegate constraint)
  {
    EdgeDataDelegate d = data(edge);
    if (atSource) d.sourcePort = constraint;
    else d.targetPort = constraint;
    return d;
  }

  public EdgeDataDelegate setTemporaryEdgeGroups(Edge2 edge, Object sourceGroup, Object targetGroup)
  {
    EdgeDataDelegate d = data(edge);
    d.sourceGroup = sourceGroup;
    d.targetGroup = targetGroup;
    return d;
  }

  public Edge2 createGroupBorderEdge(RawNode source, RawNode target)
  {
    return edge(source, target, EdgeDataDelegate.GROUP_BORDER, null, false, false);
  }

  public RawNode createConnectorProxyForGroup(RawNode group, Object groupId, LayerDelegate layer, Edge2 edge)
  {
    RawNode proxy = split(edge, layer, NodeDataDelegate.CONNECTOR_PROXY, group, null);
    data(proxy).group = groupId;
    return proxy;
  }

  public RawNode createContentConnectorProxyForGroup(RawNode group, Object groupId, LayerDelegate layer, Edge2 edge)
  {
    RawNode proxy = split(edge, layer, NodeDataDelegate.CONTENT_CONNECTOR_PROXY, group, null);
    data(proxy).group = groupId;
    return proxy;
  }

  public RawNode createRecursiveEdgeDummy(LayerDelegate layer, Edge2 edge, SwimLaneDelegate lane)
  {
    return dummy(NodeDataDelegate.RECURSIVE_EDGE_DUMMY, layer, edge, null, lane);
  }

  public NodeDataDelegate createRecursiveEdgeNodeData(RawNode node, Edge2 edge, SwimLaneDelegate lane)
  {
    return put(node, new NodeDataDelegate(NodeDataDelegate.RECURSIVE_EDGE_DUMMY, edge, null, lane));
  }

  public Edge2 createRecursiveDummyEdge(RawNode source, RawNode target, Edge2 original, boolean atSource, boolean atTarget)
  {
    return edge(source, target, EdgeDataDelegate.RECURSIVE_DUMMY, original, atSource, atTarget);
  }

  public EdgeDataDelegate createRecursiveSameLayerEdgeData(Edge2 edge, EdgeDataDelegate parent, boolean atSource)
  {
    // The part takes the parent's associated edge and groups; atSource and atTarget are always
    // opposites.
    EdgeDataDelegate d = put(edge, new EdgeDataDelegate(EdgeDataDelegate.RECURSIVE_SAME_LAYER, parent.edge));
    d.sourceGroup = parent.sourceGroup;
    d.targetGroup = parent.targetGroup;
    d.atSource = atSource;
    d.atTarget = !atSource;
    return d;
  }

  private NodeDataDelegate data(RawNode node)
  {
    NodeDataDelegate d = nodeData.get(node);
    // Reading through this stores new normal data, so even a lookup leaves an entry behind.
    return d != null ? d : createNormalNodeData(node);
  }

  private EdgeDataDelegate data(Edge2 edge)
  {
    EdgeDataDelegate d = edgeData.get(edge);
    return d != null ? d : createNormalEdgeData(edge);
  }

  private NodeDataDelegate put(RawNode node, NodeDataDelegate d)
  {
    nodeData.put(node, d);
    return d;
  }

  private EdgeDataDelegate put(Edge2 edge, EdgeDataDelegate d)
  {
    edgeData.put(edge, d);
    return d;
  }

  private RawNode dummy(byte type, LayerDelegate layer, Edge2 edge, RawNode node, SwimLaneDelegate lane)
  {
    // Every dummy starts at size 1 by 1 in its layout.
    RawNode dummy = graph.createNode();
    graph.getNodeLayout(dummy).setSize(1, 1);
    put(dummy, new NodeDataDelegate(type, edge, node, lane));
    if (layer != null) layer.add(dummy);
    return dummy;
  }

  private Edge2 edge(RawNode source, RawNode target, byte type, Edge2 original, boolean atSource, boolean atTarget)
  {
    Edge2 edge = graph.createEdge(source, target);
    EdgeDataDelegate d = put(edge, new EdgeDataDelegate(type, original));
    d.atSource = atSource;
    d.atTarget = atTarget;
    return edge;
  }

  private RawNode split(Edge2 edge, LayerDelegate layer, byte type, RawNode node, SwimLaneDelegate lane)
  {
    RawNode proxy = dummy(type, layer, edge, node, lane);
    EdgeDataDelegate d = data(edge);
    // Both parts copy the split edge's type and name it as their original.
    edge(edge.source(), proxy, d.type, edge, true, false);
    edge(proxy, edge.target(), d.type, edge, false, true);
    // The split edge leaves the graph, but its entry in edgeData stays, so join can give its data
    // back.
    graph.removeEdge(edge);
    return proxy;
  }

  /**
   * Removes a node that splits an edge and gives back one edge from its in-edge's source to its
   * out-edge's target, with the data of the edge that was split.
   */
  private Edge2 join(RawNode proxy)
  {
    RawNode source = null;
    RawNode target = null;
    for (graph.base.EdgeIterator it = proxy.incidentEdges(); it.hasNext(); it.advance())
    {
      Edge2 e = it.next();
      // The last in-edge and the last out-edge seen are the ones used.
      if (e.target() == proxy) source = e.source();
      else target = e.target();
    }
    // This is checked before anything changes, so a node without both an in-edge and an out-edge
    // leaves the graph as it was.
    if (source == null || target == null) throw new IllegalArgumentException(proxy + " splits no edge");
    // Read before destroy, which drops the proxy's node data and the parts' edge data.
    Edge2 split = data(proxy).edge;
    EdgeDataDelegate original = split == null ? null : edgeData.get(split);
    destroy(proxy);
    Edge2 joined = graph.createEdge(source, target);
    // The joined edge reuses the split edge's data object, so its type, ports and groups come
    // back, though it is a new Edge2 with a new index.
    put(joined, original != null ? original : new EdgeDataDelegate(EdgeDataDelegate.NORMAL, null));
    return joined;
  }

  private void destroy(RawNode node)
  {
    LayerDelegate layer = layers.layerOf(node);
    // A node in no layer skips this step.
    if (layer != null) layer.remove(node);
    // Edge data is dropped before removeNode, while the node still lists its incident edges.
    for (graph.base.EdgeIterator it = node.incidentEdges(); it.hasNext(); it.advance()) edgeData.remove(it.next());
    nodeData.remove(node);
    graph.removeNode(node);
  }

  private void dissolve(LayerDelegate layer, boolean toNext)
  {
    int index = layer.getIndex() + (toNext ? 1 : -1);
    // With no neighbouring layer in that direction, the nodes join no layer.
    LayerDelegate into = index >= 0 && index < layers.size() ? layers.getLayer(index) : null;
    // The loop runs over a copy, so it is not disturbed if the layer's list changes.
    for (Object node : new java.util.ArrayList<>(layer.getList()))
    {
      if (into != null) into.add((RawNode) node);
    }
    layer.remove();
  }
}
