package app.tree.view;

import app.base.Graph;
import app.base.GraphChange;
import app.base.RawNode;
import app.graph.RealizerProvider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tree of graphs: a group node may hold a child graph. The tree's path to a node runs from
 * the root graph through the group nodes above it; nodes can be expanded, and
 * the event handlers hear of it, and of the nodes made and removed in its graphs. Each change of a
 * graph counts up the tree's modification count.
 */
public class GraphTree {
  /** The obfuscator's flag: false, so the tree's helpers take their real paths. */
  public static boolean FLAG;
  private final RealizerProvider root;
  private final Map<Object, Graph> childGraphs = new HashMap<>();
  private final Map<Object, Object> owners = new HashMap<>();
  private final Set<Object> expanded = new HashSet<>();
  private final Map nodeMap = new IdentityMap();
  private final List<GraphEventHandler> handlers = new ArrayList<>();
  private int modCount;

  public GraphTree(RealizerProvider root) {
    this.root = root;
    // The root graph gets the same two listeners as every child graph added later.
    root.addGraphListener(new RefreshListener(this));
    root.addGraphListener(this::nodeChanged);
  }

  public void addGraphEventHandler(GraphEventHandler handler) {
    handlers.add(handler);
  }

  void fire(GraphEvent event) {
    // Iterates over a copy, so a handler may add handlers while the event is delivered.
    for (GraphEventHandler handler : new ArrayList<>(handlers)) {
      handler.handleEvent(event);
    }
  }

  /** Tells the handlers of a node made or removed in one of the tree's graphs. */
  private void nodeChanged(GraphChange change) {
    // Other kinds of change are not passed on to the handlers.
    if (change.getKind() == GraphChange.NODE_CREATED || change.getKind() == GraphChange.NODE_REMOVED) {
      byte type = change.getKind() == GraphChange.NODE_CREATED ? GraphEvent.TYPE_NODE_INSERTED : GraphEvent.TYPE_NODE_DELETED;
      fire(new GraphEvent(this, type, (Object) change.getGraph(), change.getObject()));
    }
  }

  /** Gives a group node its child graph; the handlers hear of it as a change of that node. */
  public void setChildGraph(RawNode node, RealizerProvider child) {
    childGraphs.put(node, child);
    // This back link from child graph to node is what buildPath and parentGraph walk up.
    owners.put(child, node);
    child.addGraphListener(new RefreshListener(this));
    child.addGraphListener(this::nodeChanged);
    // The count goes up before the handlers hear, so they already see the new count.
    refreshTree(this);
    // Told as a layout change of the holding node, in that node's own graph.
    fire(new GraphEvent(this, GraphEvent.TYPE_LAYOUT_CHANGED, (Object) node.getGraph(), node));
  }

  public void setExpanded(RawNode node, boolean expand) {
    // Fires only when the set changed, so expanding an already expanded node is silent.
    if (expand ? expanded.add(node) : expanded.remove(node)) {
      fire(new GraphEvent(this, GraphEvent.TYPE_GROUP_STATE_CHANGED, (Object) node.getGraph(), node));
    }
  }

  static int getModCount(GraphTree tree) {
    return tree.modCount;
  }

  static Map getNodeMap(GraphTree tree) {
    return tree.nodeMap;
  }

  static void refreshTree(GraphTree tree) {
    tree.modCount++;
  }

  public Graph getRootGraph() {
    return root;
  }

  public Graph getChildGraph(RawNode node) {
    return childGraphs.get(node);
  }

  public boolean isExpanded(Object node) {
    return expanded.contains(node);
  }

  /** Nothing filters the tree's nodes, so none is filtered. */
  public boolean isFiltered(RawNode node) {
    return false;
  }

  public boolean isGroupNode(RawNode node) {
    return childGraphs.containsKey(node);
  }

  /**
   * The path from the root graph down to a node's parent (a node's path ends at the group node
   * holding its graph); for a graph, down to the node that holds it.
   */
  public Object[] getPath(Object item) {
    // For a node, this is the path of its graph, ending at that graph's holding node.
    return buildPath(item instanceof RawNode ? ((RawNode) item).getGraph() : item, true);
  }

  /** The path to a graph's holding node, with that node or without it. */
  public Object[] buildPath(Object graph, boolean withOwner) {
    // Root R holds g1 with graph G1, and G1 holds g2 with graph G2. buildPath(G2, true) gives [R,
    // g1, g2], and with false it gives [R, g1]. A graph with no owner gives [R].
    LinkedList<Object> path = new LinkedList<>();
    Object owner = owners.get(graph);
    if (owner != null && withOwner) {
      path.addFirst(owner);
    }
    // Walks up until a graph has no owner.
    while (owner != null) {
      owner = owners.get(((RawNode) owner).getGraph());
      if (owner != null) {
        path.addFirst(owner);
      }
    }
    path.addFirst(root);
    return path.toArray();
  }

  /** The deepest graph that holds both graphs (or is one of them). */
  public Graph commonAncestor(Graph a, Graph b) {
    // Collects a and every graph above it, then walks up from b to the first graph they share.
    Set<Object> above = new HashSet<>();
    for (Object g = a; g != null; g = parentGraph(g)) {
      above.add(g);
    }
    for (Object g = b; g != null; g = parentGraph(g)) {
      if (above.contains(g)) {
        return (Graph) g;
      }
    }
    // When the two chains share nothing, the root is returned.
    return root;
  }

  private Object parentGraph(Object graph) {
    Object owner = owners.get(graph);
    return owner == null ? null : ((RawNode) owner).getGraph();
  }
}
