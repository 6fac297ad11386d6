package app.graph;

import app.base.RawEdge;
import app.base.RawEdgeCursor;
import app.base.RawNode;
import app.base.RawNodeCursor;
import app.graph.hierarchy.Hierarchy;
import app.layout.NodeLabelHost;
import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graphlib.geom.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import layout.EdgeLayout;
import layout.LabelHost;
import layout.LayoutGraph;
import layout.NodeLayout;
import layout.PlacedLabel;

/**
 * A graph for display: each node has a realizer (its box and layer) and each edge one (its
 * route), both copied from the default realizers when made; nodes and edges may have a label
 * with a text. It keeps the selection of nodes, edges, bends, labels and ports, the views that
 * show it, its drawables and its listeners, which it tells of selection changes and other events.
 */
public class RealizerProvider extends LayoutGraph {
  /**
   * Label width per character of text; a 5-character text gets a 35 by 16 label.
   */
  private static final double CHAR_WIDTH = 7;
  private static final double LABEL_HEIGHT = 16;

  /**
   * New nodes are 30 by 30 and start at the origin unless they are placed.
   */
  private Coordinates defaultNodeRealizer = new Coordinates(0, 0, 30, 30);
  private GraphNode defaultEdgeRealizer = new GraphNode();
  private final Set<Object> selection = new LinkedHashSet<>();
  private final List<GraphView> views = new ArrayList<>();
  private GraphView currentView;
  private final List<Paintable> drawables = new ArrayList<>();
  private int updateDepth;
  private final List<SelectionListener> selectionListeners = new ArrayList<>();
  private final List<GraphListener> graphListeners = new ArrayList<>();
  private BackupHandler backupHandler;
  private final Map<Object, Object> backup = new HashMap<>();
  private Hierarchy hierarchy;
  private URL url;

  /**
   * Built from whatever default node realizer is current when the node is made.
   */
  protected NodeLayout newNodeLayout() {
    return defaultNodeRealizer.copy();
  }

  protected EdgeLayout newEdgeLayout() {
    return defaultEdgeRealizer.copy();
  }

  /**
   * A copy with the same nodes, edges, realizers and label texts.
   */
  public RealizerProvider copy() {
    // The copy has the same default realizers as this graph, but no views, listeners, selection,
    // hierarchy or backups.
    RealizerProvider copy = newGraph();
    Map<Object, Object> nodes = new HashMap<>();
    // next() does not move the cursor, so all the calls in this body see the same node.
    for (NodeIterator it = nodeIterator(); it.hasNext(); it.advance()) {
      nodes.put(it.next(), copy.createNode(getRealizer(it.next()).copy()));
      copy.setLabelText((RawNode) nodes.get(it.next()), getLabelText(it.next()));
    }
    for (EdgeIterator it = edges(); it.hasNext(); it.advance()) {
      Edge2 e = it.next();
      // The ends are looked up in the node map, so each copied edge joins copied nodes.
      RawEdge c = copy.createEdge((RawNode) nodes.get(e.source()), (RawNode) nodes.get(e.target()), getRealizer(e).copy());
      copy.setLabelText(c, getLabelText(e));
    }
    return copy;
  }

  public RealizerProvider newGraph() {
    RealizerProvider graph = new RealizerProvider();
    graph.defaultNodeRealizer = defaultNodeRealizer.copy();
    graph.defaultEdgeRealizer = defaultEdgeRealizer.copy();
    return graph;
  }

  /**
   * Gives the edge new ends; the positions in the adjacency lists are not kept.
   */
  public void changeEdge(RawEdge edge, RawNode source, RawEdge sourcePred, int sourceDir, RawNode target, RawEdge targetPred, int targetDir) {
    changeEdge(edge, source, target);
  }

  public void changeEdge(RawEdge edge, RawNode source, RawNode target) {
    changeEdge((Edge2) edge, (graph.base.RawNode) source, (graph.base.RawNode) target);
    // Old value null: the edge is reported as new.
    fireGraph2DEvent(edge, "edge", null, edge);
  }

  public void reverseEdge(RawEdge edge, int index) {
    Edge2 e = (Edge2) edge;
    changeEdge(e, e.target(), e.source());
    GraphNode r = getRealizer(edge);
    Point s = r.getSourcePoint();
    r.setSourcePoint(r.getTargetPoint());
    r.setTargetPoint(s);
    // Bends are collected in reverse before clearPoints empties the realizer; bends (a, b, c) come
    // back as (c, b, a).
    List<Point> points = new ArrayList<>();
    for (int i = r.pointCount() - 1; i >= 0; i--) {
      points.add(r.getPoint(i));
    }
    r.clearPoints();
    points.forEach(r::addPoint);
  }

  public void setHierarchyManager(Hierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }

  public Hierarchy getHierarchyManager() {
    return hierarchy;
  }

  public RawEdge createEdge(RawNode source, RawNode target) {
    // Goes through the graph.base overload, which binds the edge's realizer, and then tells the
    // listeners.
    Edge2 edge = createEdge((graph.base.RawNode) source, (graph.base.RawNode) target);
    fireGraph2DEvent(edge, "edge", null, edge);
    return edge;
  }

  public Edge2 createEdge(graph.base.RawNode source, graph.base.RawNode target) {
    Edge2 edge = super.createEdge(source, target);
    // The edge's realizer learns its graph and edge, so that its selection and redraw calls work.
    getRealizer(edge).bind(this, edge);
    return edge;
  }

  public RawEdge createEdge(RawNode source, RawNode target, GraphNode realizer) {
    RawEdge edge = createEdge(source, target);
    // Replaces the realizer made from the default. Listeners hear "edge" first and then
    // "realizer".
    setRealizer(edge, realizer);
    return edge;
  }

  /**
   * The predecessor edges and directions would place the edge in the adjacency lists; the lists
   * here keep the order of making.
   */
  public RawEdge createEdge(RawNode source, RawEdge sourcePred, RawNode target, RawEdge targetPred, int sourceDir, int targetDir) {
    return createEdge(source, target);
  }

  public RawEdge createEdge(RawNode source, RawEdge sourcePred, RawNode target, RawEdge targetPred, int sourceDir, int targetDir, GraphNode realizer) {
    return createEdge(source, target, realizer);
  }

  public graph.base.RawNode createNode() {
    // The node gets the default realizer and no label.
    return createNode(node -> {});
  }

  protected graph.base.RawNode createNode(java.util.function.Consumer<graph.base.RawNode> setup) {
    // Listeners are told only after super.createNode has returned.
    graph.base.RawNode node = super.createNode(setup);
    fireGraph2DEvent(node, "node", null, node);
    return node;
  }

  public RawNode createNode(double x, double y) {
    // (x, y) is the centre; with the default 30 by 30 box, centre (100, 100) puts the corner at
    // (85, 85).
    return createNode(node -> setCenter(node, x, y));
  }

  public RawNode createNode(double x, double y, String label) {
    return createNode(node -> {
      setCenter(node, x, y);
      setLabelText(node, label);
    });
  }

  public RawNode createNode(double x, double y, double width, double height, String label) {
    return createNode(node -> {
      // The size is set first because setSize keeps the centre; setLocation then puts the corner
      // at (x, y).
      setSize(node, width, height);
      setLocation(node, x, y);
      setLabelText(node, label);
    });
  }

  public RawNode createNode(Coordinates realizer) {
    // Listeners hear "node" for the default realizer and then "realizer" for this one.
    RawNode node = createNode();
    setRealizer(node, realizer);
    return node;
  }

  public Rectangle getBoundingBox() {
    // Layer -1 counts the nodes of every layer.
    return box(-1);
  }

  /**
   * The box of the nodes in the given layer and of the edges between them.
   */
  public Rectangle getBoundingBox(byte layer) {
    // A negative layer counts every node, as getBoundingBox() does.
    return box(layer);
  }

  public void setLayerAll(byte layer) {
    for (NodeIterator it = nodeIterator(); it.hasNext(); it.advance()) {
      getRealizer(it.next()).setLayer(layer);
    }
  }

  /**
   * Moves the whole drawing so that its box starts at (x, y); returns the box it had.
   */
  public Rectangle setLocation(double x, double y) {
    // Shift that moves the box corner to (x, y): a box at (10, 20) moved to (0, 0) moves
    // everything by (-10, -20). An empty graph has the box (0, 0, 0, 0).
    Rectangle box = getBoundingBox();
    double dx = x - box.x;
    double dy = y - box.y;
    // The nodes are gathered into a list so they can be passed on as one node cursor.
    List<Object> all = new ArrayList<>();
    for (NodeIterator it = nodeIterator(); it.hasNext(); it.advance()) {
      all.add(it.next());
    }
    moveNodes(new Nodes(all), dx, dy);
    // Bends move as well, so the edge routes keep their shape.
    moveBends(bends(), dx, dy);
    return box;
  }

  /**
   * One item per bend, named by its edge and its index; the indices shift if points are later
   * removed.
   */
  public Cursor bends() {
    List<EdgeItem> bends = new ArrayList<>();
    for (EdgeIterator it = edges(); it.hasNext(); it.advance()) {
      for (int i = 0; i < getEdgeLayout(it.next()).pointCount(); i++) {
        bends.add(new EdgeItem(it.next(), i));
      }
    }
    return new Cursor(bends);
  }

  public void setDefaultNodeRealizer(Coordinates realizer) {
    defaultNodeRealizer = realizer;
  }

  public void setDefaultEdgeRealizer(GraphNode realizer) {
    defaultEdgeRealizer = realizer;
  }

  public Coordinates getDefaultNodeRealizer() {
    return defaultNodeRealizer;
  }

  public GraphNode getDefaultEdgeRealizer() {
    return defaultEdgeRealizer;
  }

  /**
   * Assumes every node layout is a Coordinates, as newNodeLayout and setRealizer make them.
   */
  public Coordinates getRealizer(RawNode node) {
    return (Coordinates) getNodeLayout(node);
  }

  public Coordinates getRealizer(l.graph.RawNode node) {
    return getRealizer((RawNode) node);
  }

  public Coordinates getCoordinates(RawNode node) {
    return getRealizer(node);
  }

  public void addSelectionListener(app.tree.Graph2DSelectionListener listener) {
    addGraph2DSelectionListener(listener);
  }

  public Coordinates getRealizer(graph.base.RawNode node) {
    return getRealizer((RawNode) node);
  }

  public GraphNode getRealizer(RawEdge edge) {
    // Assumes every edge layout is a GraphNode, as newEdgeLayout and setRealizer make them.
    return (GraphNode) getEdgeLayout(edge);
  }

  public void setRealizer(RawNode node, Coordinates realizer) {
    setNodeLayout(node, realizer);
    fireGraph2DEvent(node, "realizer", null, realizer);
  }

  public void setRealizer(RawEdge edge, GraphNode realizer) {
    setEdgeLayout(edge, realizer);
    // Binding lets the new realizer answer isSelected and invalidate for this edge.
    realizer.bind(this, edge);
    fireGraph2DEvent(edge, "realizer", null, realizer);
  }

  public NodeLayout getLayout(RawNode node) {
    return getNodeLayout(node);
  }

  public EdgeLayout getLayout(RawEdge edge) {
    return getEdgeLayout(edge);
  }

  public Object[] getLabelLayout(RawNode node) {
    return getLabels(node).toArray();
  }

  public Object[] getLabelLayout(RawEdge edge) {
    return getLabels(edge).toArray();
  }

  public RawNode getFeature(NodeLabelHost label) {
    // The label must be a PlacedLabel owned by a node.
    return (RawNode) ((PlacedLabel) label).getOwner();
  }

  public RawEdge getFeature(LabelHost label) {
    return (RawEdge) ((PlacedLabel) label).getOwner();
  }

  /**
   * Nodes, edges, bends, labels and ports share one selection, and all of them count.
   */
  public boolean isSelectionEmpty() {
    return selection.isEmpty();
  }

  public boolean isSelectionSingleton() {
    // Counts items of every kind, so a lone node and a lone bend both qualify.
    return selection.size() == 1;
  }

  public RawNodeCursor selectedNodes() {
    return new Nodes(selected(graph.base.RawNode.class));
  }

  public RawEdgeCursor selectedEdges() {
    return new Edges(selected(Edge2.class));
  }

  public Cursor selectedLabels() {
    return new Cursor(selected(LabelItem.class));
  }

  public Cursor selectedBends() {
    return new Cursor(selected(EdgeItem.class));
  }

  public void unselectAll() {
    // Object matches every item. One event follows, with the graph as subject, and only if
    // something was selected.
    unselect(Object.class);
  }

  public void unselectNodes() {
    unselect(graph.base.RawNode.class);
  }

  public void unselectEdges() {
    unselect(Edge2.class);
  }

  public void unselectBends() {
    unselect(EdgeItem.class);
  }

  public void unselectLabels() {
    unselect(LabelItem.class);
  }

  public void unselectNodePorts() {
    unselect(PortLabelRealizer.class);
  }

  public void moveNodes(RawNodeCursor nodes, double dx, double dy) {
    // Uses up the cursor; pass a fresh one on each call.
    for (; nodes.hasNext(); nodes.advance()) {
      NodeLayout n = getNodeLayout(nodes.next());
      n.setLocation(n.getX() + dx, n.getY() + dy);
    }
  }

  public void moveBends(Cursor bends, double dx, double dy) {
    for (; bends.hasNext(); bends.advance()) {
      EdgeItem bend = (EdgeItem) bends.next();
      EdgeLayout e = getEdgeLayout(bend.edge());
      Point p = e.getPoint(bend.index());
      // Puts a new point in place of the old one.
      e.setPoint(bend.index(), new Point(p.x + dx, p.y + dy));
    }
  }

  /**
   * Removes the selected nodes and edges, the selected bends and the texts of the selected
   * labels.
   */
  public void removeSelection() {
    // Bends go first and from the highest index down, so each removal leaves the indices still to
    // come unchanged. Bends 1 and 3 of an edge are removed as 3 and then 1.
    for (Object bend : sortedBends(selected(EdgeItem.class))) {
      EdgeItem b = (EdgeItem) bend;
      // A bend is skipped unless its edge's index is in range and the edge has a realizer.
      if (b.edge().index() < edgeCount() && getEdgeLayout(b.edge()) != null) {
        getEdgeLayout(b.edge()).removePoint(b.index());
      }
    }
    // Selected labels stay in place; only their text is emptied.
    for (Object label : selected(LabelItem.class)) {
      ((LabelItem) label).setText("");
    }
    for (Object edge : selected(Edge2.class)) {
      removeEdge((Edge2) edge);
    }
    for (Object node : selected(graph.base.RawNode.class)) {
      removeNode((graph.base.RawNode) node);
    }
    // One selection event covers the whole removal, with the graph as subject.
    selection.clear();
    fireGraph2DSelectionEvent(this);
  }

  public void selectBoxContent(Rectangle box) {
    selectBoxContent(box.x, box.y, box.width, box.height);
  }

  /**
   * Selects the nodes whose boxes and the bends whose points lie inside the box.
   */
  public void selectBoxContent(double x, double y, double width, double height) {
    Rectangle2D.Double area = new Rectangle2D.Double(x, y, width, height);
    for (NodeIterator it = nodeIterator(); it.hasNext(); it.advance()) {
      NodeLayout n = getNodeLayout(it.next());
      // A node counts only when its whole box lies inside the area. No event is sent per item; one
      // event follows for all of them.
      if (area.contains(n.getX(), n.getY(), n.getWidth(), n.getHeight())) {
        selection.add(it.next());
      }
    }
    for (Cursor c = bends(); c.hasNext(); c.advance()) {
      EdgeItem bend = (EdgeItem) c.next();
      Point p = getEdgeLayout(bend.edge()).getPoint(bend.index());
      if (area.contains(p.x, p.y)) {
        selection.add(bend);
      }
    }
    fireGraph2DSelectionEvent(this);
  }

  /**
   * What lies at the point: bends first, then labels, then nodes (topmost last made first); with
   * inBoxOnly only what lies inside a node's box.
   */
  public List<Object> getHitInfo(double x, double y, boolean inBoxOnly) {
    List<Object> hits = new ArrayList<>();
    if (!inBoxOnly) {
      for (Cursor c = bends(); c.hasNext(); c.advance()) {
        EdgeItem bend = (EdgeItem) c.next();
        Point p = getEdgeLayout(bend.edge()).getPoint(bend.index());
        // A bend is hit within 2 units on each axis: a bend at (10, 10) is hit anywhere from (8,
        // 8) to (12, 12).
        if (Math.abs(p.x - x) <= 2 && Math.abs(p.y - y) <= 2) {
          hits.add(bend);
        }
      }
      for (NodeIterator it = nodeIterator(); it.hasNext(); it.advance()) {
        // Only node labels are tested here; edge labels are never hit.
        for (PlacedLabel label : getLabels(it.next())) {
          // A label without a box is never hit.
          if (label.getBox() != null && new Rectangle2D.Double(label.getBox().getX(), label.getBox().getY(),
              label.getBox().getWidth(), label.getBox().getHeight()).contains(x, y)) {
            hits.add(label);
          }
        }
      }
    }
    // Walks from the last made node down, so the topmost node comes first.
    for (int i = nodeCount() - 1; i >= 0; i--) {
      NodeLayout n = getNodeLayout(nodes()[i]);
      if (new Rectangle2D.Double(n.getX(), n.getY(), n.getWidth(), n.getHeight()).contains(x, y)) {
        hits.add(nodes()[i]);
      }
    }
    return hits;
  }

  public List<Object> getHitInfo(double x, double y) {
    return getHitInfo(x, y, false);
  }

  /**
   * The text of the node's first label; a node without one gets a label as wide as its text.
   */
  public void setLabelText(RawNode node, String text) {
    List<PlacedLabel> labels = getLabels(node);
    // A missing label is made 7 units wide per character, so "Hello" gets 35 by 16. The text must
    // not be null.
    if (labels.isEmpty()) {
      addNodeLabel((graph.base.RawNode) node, text.length() * CHAR_WIDTH, LABEL_HEIGHT);
    }
    labels.get(0).setText(text);
  }

  public String getLabelText(RawNode node) {
    List<PlacedLabel> labels = getLabels(node);
    // A node without a label reads as "".
    return labels.isEmpty() ? "" : labels.get(0).getText();
  }

  public void setLabelText(RawEdge edge, String text) {
    List<PlacedLabel> labels = getLabels(edge);
    if (labels.isEmpty()) {
      addEdgeLabel((Edge2) edge, text.length() * CHAR_WIDTH, LABEL_HEIGHT);
    }
    labels.get(0).setText(text);
  }

  public String getLabelText(RawEdge edge) {
    List<PlacedLabel> labels = getLabels(edge);
    return labels.isEmpty() ? "" : labels.get(0).getText();
  }

  public void setSelected(RawEdge edge, boolean selected) {
    // Listeners are told only when the selection actually changes.
    select(edge, selected);
  }

  public void setSelected(LabelItem label, boolean selected) {
    select(label, selected);
  }

  public void setSelected(EdgeItem bend, boolean selected) {
    select(bend, selected);
  }

  public void setSelected(PortLabelRealizer port, boolean selected) {
    select(port, selected);
  }

  public void setSelected(RawEdgeCursor edges, boolean selected) {
    for (; edges.hasNext(); edges.advance()) {
      select(edges.next(), selected);
    }
  }

  public void setSelected(RawNode node, boolean selected) {
    select(node, selected);
  }

  public void setSelected(RawNodeCursor nodes, boolean selected) {
    for (; nodes.hasNext(); nodes.advance()) {
      select(nodes.next(), selected);
    }
  }

  public void setBendsSelected(Cursor bends, boolean selected) {
    for (; bends.hasNext(); bends.advance()) {
      select(bends.next(), selected);
    }
  }

  public void setBendsSelected(RawEdge edge, boolean selected) {
    for (int i = 0; i < getEdgeLayout(edge).pointCount(); i++) {
      // One event for each bend whose state changed.
      select(new EdgeItem((Edge2) edge, i), selected);
    }
  }

  public void setBendsSelected(RawEdgeCursor edges, boolean selected) {
    for (; edges.hasNext(); edges.advance()) {
      setBendsSelected((RawEdge) edges.next(), selected);
    }
  }

  /**
   * Passing false deselects all nodes and bends.
   */
  public void selectAllNodesAndBends(boolean selected) {
    for (NodeIterator it = nodeIterator(); it.hasNext(); it.advance()) {
      select(it.next(), selected);
    }
    setBendsSelected(bends(), selected);
  }

  public boolean isSelected(RawEdge edge) {
    return selection.contains(edge);
  }

  public boolean isSelected(LabelItem label) {
    return selection.contains(label);
  }

  public boolean isSelected(EdgeItem bend) {
    return selection.contains(bend);
  }

  public boolean isSelected(PortLabelRealizer port) {
    return selection.contains(port);
  }

  public boolean isSelected(RawNode node) {
    return selection.contains(node);
  }

  public double getCenterX(RawNode node) {
    // A node at x 10 that is 30 wide has its centre at x 25.
    return getX(node) + getWidth(node) / 2;
  }

  public double getCenterY(RawNode node) {
    return getY(node) + getHeight(node) / 2;
  }

  public double getX(RawNode node) {
    return getNodeLayout(node).getX();
  }

  public double getY(RawNode node) {
    return getNodeLayout(node).getY();
  }

  public double getWidth(RawNode node) {
    return getNodeLayout(node).getWidth();
  }

  public double getHeight(RawNode node) {
    return getNodeLayout(node).getHeight();
  }

  public void setCenter(RawNode node, double x, double y) {
    // With a width of 30 and a height of 20, centre (100, 100) puts the corner at (85, 90).
    setLocation(node, x - getWidth(node) / 2, y - getHeight(node) / 2);
  }

  /**
   * Resizes the node around its center.
   */
  public void setSize(RawNode node, double width, double height) {
    // The centre is read before resizing and restored after: a node 30 wide at x 0 that grows to
    // 50 moves to x -10.
    double cx = getCenterX(node);
    double cy = getCenterY(node);
    getNodeLayout(node).setSize(width, height);
    setCenter(node, cx, cy);
  }

  public void setLocation(RawNode node, double x, double y) {
    getNodeLayout(node).setLocation(x, y);
  }

  public void setURL(URL url) {
    this.url = url;
  }

  public URL getURL() {
    return url;
  }

  public void addDrawable(Paintable drawable) {
    drawables.add(drawable);
  }

  public Cursor drawables() {
    return new Cursor(drawables);
  }

  public void removeDrawable(Paintable drawable) {
    drawables.remove(drawable);
  }

  public Cursor getViews() {
    return new Cursor(views);
  }

  public GraphView getCurrentView() {
    return currentView;
  }

  public void setCurrentView(GraphView view) {
    // Setting a view as current also registers it; null leaves no current view but keeps the list.
    if (view != null && !views.contains(view)) {
      views.add(view);
    }
    currentView = view;
  }

  public void registerView(GraphView view) {
    if (!views.contains(view)) {
      views.add(view);
    }
    // The first view registered becomes the current one.
    if (currentView == null) {
      currentView = view;
    }
  }

  public void removeView(GraphView view) {
    views.remove(view);
    if (currentView == view) {
      // Falls back to the first remaining view, or to null when none is left.
      currentView = views.isEmpty() ? null : views.get(0);
    }
  }

  /** Holds the views' updates until the matching endUpdate. */
  public void beginUpdate() {
    // Calls nest; each beginUpdate needs one matching endUpdate.
    updateDepth++;
  }

  public void endUpdate() {
    // Only the end that brings the depth back to zero repaints.
    if (--updateDepth == 0) {
      updateViews();
    }
  }

  public app.graph.hierarchy.GroupHierarchy getHierarchy() {
    // Null unless the hierarchy is a GroupHierarchy.
    return hierarchy instanceof app.graph.hierarchy.GroupHierarchy ? (app.graph.hierarchy.GroupHierarchy) hierarchy : null;
  }

  public void setEdgesSelected(RawEdgeCursor edges, boolean selected) {
    setSelected(edges, selected);
  }

  public void repaintViews() {
    updateViews();
  }

  public boolean isEmpty() {
    return nodeCount() == 0;
  }

  /** A cursor over the views. */
  public app.base.IndexedGraph views() {
    // The cursor runs over a snapshot, so views added or removed later are not seen.
    List<GraphView> all = new ArrayList<>(views);
    return new app.base.IndexedGraph() {
      int i;

      public boolean ok() {
        return i < all.size();
      }

      public Object current() {
        return all.get(i);
      }

      public void next() {
        i++;
      }
    };
  }

  public void updateViews() {
    // Held back between beginUpdate and endUpdate; the outermost endUpdate then repaints once.
    if (updateDepth > 0) {
      return;
    }
    for (GraphView view : views) {
      view.repaint(null);
    }
  }

  public void updateViews(double x, double y, double width, double height) {
    // The area is widened to whole units, so (0.5, 0.5, 1, 1) becomes (0, 0, 2, 2). This repaint
    // is not held back by beginUpdate.
    Rectangle area = new Rectangle2D.Double(x, y, width, height).getBounds();
    for (GraphView view : views) {
      view.repaint(area);
    }
  }

  public void fitGraph2DView() {
    if (currentView != null) {
      // An empty graph is fitted to the box (0, 0, 0, 0).
      currentView.fit(getBoundingBox());
    }
  }

  public void setBackupRealizersHandler(BackupHandler handler) {
    backupHandler = handler;
  }

  public BackupHandler getBackupRealizersHandler() {
    return backupHandler;
  }

  public void backupRealizers() {
    backupRealizers(nodeIterator());
    backupRealizers(edges());
  }

  /**
   * Hands the edges to the backup handler; without one, keeps copies of their realizers.
   */
  public void backupRealizers(RawEdgeCursor edges) {
    if (backupHandler != null) {
      // With a handler set, no copies are kept here and getBackup does not change.
      backupHandler.backupRealizers(this, edges);
      return;
    }
    for (; edges.hasNext(); edges.advance()) {
      // A later backup of the same item replaces the earlier copy.
      backup.put(edges.next(), getRealizer((RawEdge) edges.next()).copy());
    }
  }

  public void backupRealizers(RawNodeCursor nodes) {
    if (backupHandler != null) {
      backupHandler.backupRealizers(this, nodes);
      return;
    }
    for (; nodes.hasNext(); nodes.advance()) {
      backup.put(nodes.next(), getRealizer((RawNode) nodes.next()).copy());
    }
  }

  /**
   * The copy of the realizer kept by the last backup without a handler.
   */
  public Object getBackup(Object item) {
    return backup.get(item);
  }

  public void addGraph2DSelectionListener(SelectionListener listener) {
    selectionListeners.add(listener);
  }

  public void removeGraph2DSelectionListener(SelectionListener listener) {
    selectionListeners.remove(listener);
  }

  public Iterator getGraph2DSelectionListeners() {
    // Returns an iterator over a snapshot of the listeners.
    return new ArrayList<Object>(selectionListeners).iterator();
  }

  public void fireGraph2DSelectionEvent(Object subject) {
    // Iterates over a copy, so listeners may add or remove listeners while they are being told.
    for (SelectionListener listener : new ArrayList<>(selectionListeners)) {
      listener.selectionChanged(subject);
    }
  }

  public void addGraph2DListener(GraphListener listener) {
    graphListeners.add(listener);
  }

  public void removeGraph2DListener(GraphListener listener) {
    graphListeners.remove(listener);
  }

  public Iterator getGraph2DListeners() {
    return new ArrayList<Object>(graphListeners).iterator();
  }

  public void fireGraph2DEvent(Object subject, String property, Object oldValue, Object newValue) {
    for (GraphListener listener : new ArrayList<>(graphListeners)) {
      listener.graphChanged(subject, property, oldValue, newValue);
    }
  }

  private void select(Object item, boolean selected) {
    // Fires only when the set changed, with the item as subject.
    if (selected ? selection.add(item) : selection.remove(item)) {
      fireGraph2DSelectionEvent(item);
    }
  }

  private List<Object> selected(Class<?> type) {
    List<Object> items = new ArrayList<>();
    for (Object item : selection) {
      if (type.isInstance(item)) {
        items.add(item);
      }
    }
    return items;
  }

  private void unselect(Class<?> type) {
    // One event covers all the items removed.
    if (selection.removeIf(type::isInstance)) {
      fireGraph2DSelectionEvent(this);
    }
  }

  private static List<Object> sortedBends(List<Object> bends) {
    // Sorts in place, highest index first.
    bends.sort((a, b) -> Integer.compare(((EdgeItem) b).index(), ((EdgeItem) a).index()));
    return bends;
  }

  private Rectangle box(int layer) {
    // The bounds start inverted so that the first node or bend sets them. A node at (10, 10) sized
    // 30 by 30 and a bend at (60, 5) give the box (10, 5) to (60, 40).
    double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE;
    for (NodeIterator it = nodeIterator(); it.hasNext(); it.advance()) {
      Coordinates n = getRealizer(it.next());
      if (layer >= 0 && n.getLayer() != layer) {
        continue;
      }
      x1 = Math.min(x1, n.getX());
      y1 = Math.min(y1, n.getY());
      x2 = Math.max(x2, n.getX() + n.getWidth());
      y2 = Math.max(y2, n.getY() + n.getHeight());
    }
    for (EdgeIterator it = edges(); it.hasNext(); it.advance()) {
      EdgeLayout e = getEdgeLayout(it.next());
      for (int i = 0; i < e.pointCount(); i++) {
        x1 = Math.min(x1, e.getPoint(i).x);
        y1 = Math.min(y1, e.getPoint(i).y);
        x2 = Math.max(x2, e.getPoint(i).x);
        y2 = Math.max(y2, e.getPoint(i).y);
      }
    }
    // When nothing was counted x1 stays above x2, and the result is an empty Rectangle at (0, 0).
    // getBounds rounds outward to whole units.
    return x1 > x2 ? new Rectangle() : new Rectangle2D.Double(x1, y1, x2 - x1, y2 - y1).getBounds();
  }

  /**
   * A list cursor that is typed as a node cursor.
   */
  private static final class Nodes extends app.graph.Cursor implements RawNodeCursor {
    Nodes(List<Object> nodes) {
      super(nodes);
    }
  }

  /**
   * A list cursor that is typed as an edge cursor.
   */
  private static final class Edges extends app.graph.Cursor implements RawEdgeCursor {
    Edges(List<Object> edges) {
      super(edges);
    }
  }
}
