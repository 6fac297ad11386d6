package graph.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph: nodes and edges are numbered by their position, and each node knows its
 * incident edges.
 */
public class Graph implements l.N.n, graphlib.base.Graph, app.graph.Graph, app.base.Graph
{
  /**
   * An obfuscation guard; it stays false.
   */
  public static boolean CHECK_ENABLED = false;

  final List<RawNode> nodes = new ArrayList<>();
  final List<Edge2> edges = new ArrayList<>();
  private final java.util.Map<Object, graphlib.base.DataProvider> providers = new java.util.HashMap<>();
  private final List<app.base.GraphListener> listeners = new ArrayList<>();

  public RawNode createNode()
  {
    return createNode(node -> {});
  }

  /**
   * Makes a node, sets it up and then tells the listeners of it.
   */
  protected RawNode createNode(java.util.function.Consumer<RawNode> setup)
  {
    // The index is the node's position in nodes; removeNode keeps this true by renumbering.
    RawNode node = new RawNode(this, nodes.size());
    nodes.add(node);
    // setup runs before the listeners hear of the node, so they see it fully set up.
    setup.accept(node);
    fire(app.base.GraphChange.NODE_CREATED, node);
    return node;
  }

  public void addGraphListener(app.base.GraphListener listener)
  {
    listeners.add(listener);
  }

  public void removeGraphListener(app.base.GraphListener listener)
  {
    listeners.remove(listener);
  }

  /** Tells the listeners of a change. */
  protected void fire(byte kind, Object subject)
  {
    app.base.GraphChange change = new app.base.GraphChange(this, kind, subject);
    // Iterating over a copy lets a listener add or remove listeners while being told.
    for (app.base.GraphListener listener : new ArrayList<>(listeners)) listener.onGraphEvent(change);
  }

  /** A two-way cursor over the nodes in the order of making. */
  public app.base.NodeIterator nodeSequence()
  {
    return app.base.NodeIterator.over(nodes.toArray(new RawNode[0]));
  }

  public void addEdge(app.graph.RawNode source, app.graph.RawNode target)
  {
    createEdge((RawNode) source, (RawNode) target);
  }

  public Edge2 createEdge(RawNode source, RawNode target)
  {
    Edge2 edge = new Edge2(edges.size(), source, target);
    edges.add(edge);
    source.edges.add(edge);
    // A loop is listed once at its node, so degree counts it once.
    if (target != source) target.edges.add(edge);
    return edge;
  }

  /**
   * Removes the node with its edges; the nodes after it move down one index.
   */
  public void removeNode(RawNode node)
  {
    // This loops over a copy because removeEdge shrinks node.edges.
    for (Edge2 edge : new ArrayList<>(node.edges)) removeEdge(edge);
    nodes.remove(node.index);
    // Every later node is renumbered, so values kept by an old node index no longer match. The
    // removed node keeps its old index.
    for (int i = node.index; i < nodes.size(); i++) nodes.get(i).index = i;
    // Only creating and removing nodes reaches the listeners; edge changes do not.
    fire(app.base.GraphChange.NODE_REMOVED, node);
  }

  /**
   * Removes the edge; the edges after it move down one index.
   */
  public void removeEdge(Edge2 edge)
  {
    // Removal is by position, which edge.index must match; the renumbering below keeps it so. For
    // a loop, the second remove finds nothing.
    edges.remove(edge.index);
    edge.source().edges.remove(edge);
    edge.target().edges.remove(edge);
    for (int i = edge.index; i < edges.size(); i++) edges.get(i).index = i;
  }

  /**
   * Gives the edge new end nodes.
   */
  public void changeEdge(Edge2 edge, RawNode source, RawNode target)
  {
    // The index stays the same, but the edge moves to the end of each new end node's list, which
    // changes its order among their incident edges.
    edge.source.edges.remove(edge);
    edge.target.edges.remove(edge);
    edge.source = source;
    edge.target = target;
    source.edges.add(edge);
    if (target != source) target.edges.add(edge);
  }

  public int nodeCount()
  {
    return nodes.size();
  }

  public int edgeCount()
  {
    return edges.size();
  }

  public RawNode[] nodes()
  {
    return nodes.toArray(new RawNode[0]);
  }

  public EdgeIterator edges()
  {
    return EdgeIterator.over(edges);
  }

  public NodeIterator nodeIterator()
  {
    return NodeIterator.over(nodes);
  }

  /**
   * The number of node indices in use, the size of an array indexed by node.
   */
  public int maxNodeIndex()
  {
    return nodes.size();
  }

  public RawNode firstNode()
  {
    return nodes.isEmpty() ? null : nodes.get(0);
  }

  public Mapping createNodeMapping()
  {
    return new Mapping();
  }

  public BoolMap createEdgeBoolMap()
  {
    return new Mapping();
  }

  public void release(Mapping mapping)
  {
    // Only the values are dropped; the mapping can still be used.
    mapping.clear();
  }

  public void release(BoolMap map)
  {
    ((Mapping) map).clear();
  }

  public l.N.T l_12()
  {
    return nodeIterator();
  }

  public java.util.Iterator nodeObjects()
  {
    // The iterator runs over a copy, so changing the graph does not disturb it.
    return new ArrayList<Object>(nodes).iterator();
  }

  public graphlib.base.DataProvider getDataProvider(Object key)
  {
    return providers.get(key);
  }

  public void addDataProvider(Object key, graphlib.base.DataProvider provider)
  {
    providers.put(key, provider);
  }

  public void removeDataProvider(Object key)
  {
    providers.remove(key);
  }
}
