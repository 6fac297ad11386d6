package app.tree.view;

import app.base.Graph;
import app.base.NodeIterator;
import app.base.RawNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A graph tree as a Swing tree model: the root graph at the top, under a graph its nodes that
 * are not filtered, under a group node the nodes of its child graph. The index a node had when
 * last placed is kept, so a removal can be told with it.
 */
public class GraphTreeModel implements TreeModel {
  final GraphTree tree;
  final Map nodeCache = new HashMap();
  final List listeners = new ArrayList();
  private boolean suspended;

  public GraphTreeModel(GraphTree tree) {
    this.tree = tree;
    tree.addGraphEventHandler(new TreeEventDispatcher(this, null));
    // Indices are kept at once, so a removal before any insertion still finds its old index.
    cacheIndices();
  }

  private List<Object> children(Object parent) {
    // A graph lists its nodes and a group node its child graph's nodes. Anything else has no
    // children.
    Graph graph = parent instanceof Graph ? (Graph) parent : parent instanceof RawNode ? tree.getChildGraph((RawNode) parent) : null;
    List<Object> list = new ArrayList<>();
    if (graph != null) {
      for (NodeIterator it = graph.nodeSequence(); it.valid(); it.moveNext()) {
        if (!tree.isFiltered(it.current())) {
          list.add(it.current());
        }
      }
    }
    return list;
  }

  /** The index kept for a node, -1 if none. */
  private static int cachedIndex(GraphTreeModel model, RawNode node) {
    Object index = model.nodeCache.get(node);
    // A node never cached, or dropped by updateNode or flushBatch, gives -1.
    return index instanceof Integer ? ((Integer) index).intValue() : -1;
  }

  /** The index a node takes now; it is kept for its removal, and so are its siblings' new ones. */
  static int insertIndex(GraphTreeModel model, RawNode node) {
    // Caching comes first, so the new node already has its index.
    model.cacheIndices();
    return cachedIndex(model, node);
  }

  /** The index a node had when last placed; its siblings' new ones are kept. */
  static int removeIndex(GraphTreeModel model, RawNode node) {
    // Read before caching again, so the index is the one from before the change, even if the node
    // is still listed.
    int index = cachedIndex(model, node);
    model.cacheIndices();
    return index;
  }

  /** The index a node has now; all nodes' indices are kept anew, as its children may have changed. */
  static int changeIndex(GraphTreeModel model, RawNode node) {
    model.cacheIndices();
    return cachedIndex(model, node);
  }

  static boolean isSuspended(GraphTreeModel model) {
    return model.suspended;
  }

  /** Sets whether group state changes are told as a removal and insertion (true) or a change. */
  public void setSuspended(boolean suspended) {
    this.suspended = suspended;
  }

  /** Forgets what is kept for the nodes below a node. */
  void updateNode(RawNode node) {
    // Only direct children are forgotten; deeper nodes keep their indices.
    for (Object child : children(node)) {
      nodeCache.remove(child);
    }
  }

  /** Keeps the indices of all nodes as they are now. */
  void cacheIndices() {
    cache(getRoot());
  }

  /**
   * Walks the whole tree depth first on every call. put only adds or replaces, so a node gone from
   * the tree keeps its last index.
   */
  private void cache(Object parent) {
    List<Object> list = children(parent);
    for (int i = 0; i < list.size(); i++) {
      nodeCache.put(list.get(i), Integer.valueOf(i));
      cache(list.get(i));
    }
  }

  /** Ends a batch: what was kept is dropped, to be kept anew. */
  void flushBatch() {
    // Afterwards every cachedIndex is -1 until cacheIndices runs again.
    nodeCache.clear();
  }

  public Object getRoot() {
    return tree.getRootGraph();
  }

  public Object getChild(Object parent, int index) {
    // The child list is rebuilt on each call, and an index out of range throws
    // IndexOutOfBoundsException.
    return children(parent).get(index);
  }

  public int getChildCount(Object parent) {
    return children(parent).size();
  }

  public boolean isLeaf(Object node) {
    // Graphs and group nodes are never leaves, even when empty.
    return !(node instanceof Graph) && !(node instanceof RawNode && tree.isGroupNode((RawNode) node));
  }

  /**
   * Edits made in the tree view are ignored.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
  }

  public int getIndexOfChild(Object parent, Object child) {
    // Gives -1 when the child is not under the parent, as TreeModel asks.
    return children(parent).indexOf(child);
  }

  public void addTreeModelListener(TreeModelListener listener) {
    listeners.add(listener);
  }

  public void removeTreeModelListener(TreeModelListener listener) {
    listeners.remove(listener);
  }
}
