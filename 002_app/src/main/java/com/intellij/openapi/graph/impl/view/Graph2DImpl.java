/*
 * Adapts a RealizerProvider to the Graph2D interface, so callers only handle the public graph,
 * view, layout and selection types. Nearly every method converts its public-typed arguments with
 * GraphBase.unwrap into the matching raw types. It then forwards the call to the one stored
 * provider and, when the result is an object, turns it back into the public type with
 * GraphBase.wrap. Primitives, strings, Rectangles, URLs and listener iterators pass through
 * unchanged. The same provider is also handed to the LayoutGraphImpl superclass, so inherited
 * operations and the ones declared here act on one shared object. The nested handler class applies
 * the same unwrap-and-forward pattern to a BackupHandler.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.LayoutGraphImpl;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.BendCursor;
import com.intellij.openapi.graph.view.Drawable;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DListener;
import com.intellij.openapi.graph.view.Graph2DSelectionListener;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.NodePort;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.View;
import com.intellij.openapi.graph.view.YLabel;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;

import java.awt.Rectangle;
import java.net.URL;
import java.util.Iterator;

import app.base.RawNodeCursor;
import app.base.RawEdge;
import app.base.RawEdgeCursor;
import app.base.RawNode;
import app.graph.LabelItem;
import app.graph.BackupHandler;
import app.graph.SelectionListener;
import app.graph.Cursor;
import app.graph.PortLabelRealizer;
import app.graph.RealizerProvider;
import app.graph.Paintable;
import app.graph.EdgeItem;
import app.graph.GraphNode;
import app.graph.Coordinates;
import app.graph.GraphListener;
import app.graph.GraphView;
import app.graph.hierarchy.Hierarchy;
import app.layout.NodeLabelHost;
import layout.LabelHost;

/**
 * Declares no state besides the provider; selection, realizers, views, drawables and listeners are
 * all read and changed through it, so nothing here needs syncing with the superclass.
 */
public class Graph2DImpl extends LayoutGraphImpl implements Graph2D {
  /**
   * Final, so a wrapper stays bound to one provider for its whole life; typed as RealizerProvider
   * so the view-specific calls below can be made on it directly.
   */
  private final RealizerProvider _delegee;

  /**
   * The same instance goes to the superclass and to the field, which keeps inherited graph
   * operations and the forwarded ones pointed at one object.
   */
  public Graph2DImpl(final RealizerProvider delegee) {
    super(delegee);
    _delegee = delegee;
  }

  @Override
  public Graph createCopy() {
    // The provider builds the copy, and wrap is asked for Graph.class, so the declared result is
    // the base graph interface rather than Graph2D.
    return (Graph) GraphBase.wrap(_delegee.copy(), Graph.class);
  }

  @Override
  public Graph createGraph() {
    // Same wrapping as createCopy, but the object comes from the provider's newGraph.
    return (Graph) GraphBase.wrap(_delegee.newGraph(), Graph.class);
  }

  @Override
  public void changeEdge(final Edge edge, final Node srcNode, final Edge srcPredEdge, final int graph, final Node tgtNode, final Edge tgtPredEdge, final int index) {
    // Each node and each predecessor edge is unwrapped separately; graph and index pass through
    // unchanged, so their valid ranges are whatever the provider's changeEdge accepts.
    _delegee.changeEdge((RawEdge) GraphBase.unwrap(edge, RawEdge.class), (RawNode) GraphBase.unwrap(srcNode, RawNode.class), (RawEdge) GraphBase.unwrap(srcPredEdge, RawEdge.class), graph, (RawNode) GraphBase.unwrap(tgtNode, RawNode.class), (RawEdge) GraphBase.unwrap(tgtPredEdge, RawEdge.class), index);
  }

  @Override
  public void changeEdge(final Edge edge, final Node srcNode, final Node tgtNode) {
    // Short form: only the edge and its two new end nodes are unwrapped and forwarded.
    _delegee.changeEdge((RawEdge) GraphBase.unwrap(edge, RawEdge.class), (RawNode) GraphBase.unwrap(srcNode, RawNode.class), (RawNode) GraphBase.unwrap(tgtNode, RawNode.class));
  }

  public void reverseEdge(final Edge edge, final int index) {
    // The index is forwarded as is; only the edge is converted.
    _delegee.reverseEdge((RawEdge) GraphBase.unwrap(edge, RawEdge.class), index);
  }

  public void setHierarchyManager(final HierarchyManager manager) {
    // The provider keeps the raw Hierarchy; getHierarchyManager wraps it again on each read rather
    // than returning the object passed in here.
    _delegee.setHierarchyManager((Hierarchy) GraphBase.unwrap(manager, Hierarchy.class));
  }

  public HierarchyManager getHierarchyManager() {
    return (HierarchyManager) GraphBase.wrap(_delegee.getHierarchyManager(), HierarchyManager.class);
  }

  @Override
  public Edge createEdge(final Node node1, final Node node2) {
    // Both end nodes unwrap to RawNode and the provider's new edge is wrapped back to Edge.
    return (Edge) GraphBase.wrap(_delegee.createEdge((RawNode) GraphBase.unwrap(node1, RawNode.class), (RawNode) GraphBase.unwrap(node2, RawNode.class)), Edge.class);
  }

  @Override
  public Edge createEdge(final Node node1, final Node node2, final EdgeRealizer realizer2) {
    // Edge realizers unwrap to GraphNode here, as in setRealizer(Edge, ...) and
    // setDefaultEdgeRealizer, so every edge-realizer argument in this class maps to that raw type.
    return (Edge) GraphBase.wrap(_delegee.createEdge((RawNode) GraphBase.unwrap(node1, RawNode.class), (RawNode) GraphBase.unwrap(node2, RawNode.class), (GraphNode) GraphBase.unwrap(realizer2, GraphNode.class)), Edge.class);
  }

  @Override
  public Edge createEdge(final Node srcNode, final Edge srcPred, final Node tgtNode, final Edge tgtPred, final int src, final int tgt) {
    // src and tgt are forwarded unchanged; only the nodes and predecessor edges are unwrapped.
    return (Edge) GraphBase.wrap(_delegee.createEdge((RawNode) GraphBase.unwrap(srcNode, RawNode.class), (RawEdge) GraphBase.unwrap(srcPred, RawEdge.class), (RawNode) GraphBase.unwrap(tgtNode, RawNode.class), (RawEdge) GraphBase.unwrap(tgtPred, RawEdge.class), src, tgt), Edge.class);
  }

  public Edge createEdge(final Node srcNode, final Edge srcPred, final Node tgtNode, final Edge tgtPred, final int src, final int tgt, final EdgeRealizer realizer) {
    // Same as the overload above plus an edge realizer, unwrapped to GraphNode.
    return (Edge) GraphBase.wrap(_delegee.createEdge((RawNode) GraphBase.unwrap(srcNode, RawNode.class), (RawEdge) GraphBase.unwrap(srcPred, RawEdge.class), (RawNode) GraphBase.unwrap(tgtNode, RawNode.class), (RawEdge) GraphBase.unwrap(tgtPred, RawEdge.class), src, tgt, (GraphNode) GraphBase.unwrap(realizer, GraphNode.class)), Edge.class);
  }

  @Override
  public Node createNode() {
    // No arguments to convert; only the returned node is wrapped.
    return (Node) GraphBase.wrap(_delegee.createNode(), Node.class);
  }

  @Override
  public Node createNode(final double x1, final double y1) {
    // Coordinates go to the provider as plain doubles.
    return (Node) GraphBase.wrap(_delegee.createNode(x1, y1), Node.class);
  }

  public Node createNode(final double x1, final double y1, final String label) {
    // The label string is passed through without conversion.
    return (Node) GraphBase.wrap(_delegee.createNode(x1, y1, label), Node.class);
  }

  public Node createNode(final double x1, final double y1, final double width, final double height, final String label) {
    return (Node) GraphBase.wrap(_delegee.createNode(x1, y1, width, height, label), Node.class);
  }

  public Node createNode(final NodeRealizer realizer) {
    // Node realizers unwrap to Coordinates, the same raw type setDefaultNodeRealizer and
    // setRealizer(Node, ...) use.
    return (Node) GraphBase.wrap(_delegee.createNode((Coordinates) GraphBase.unwrap(realizer, Coordinates.class)), Node.class);
  }

  @Override
  public Rectangle getBoundingBox() {
    // The Rectangle comes straight from the provider with no wrap step.
    return _delegee.getBoundingBox();
  }

  public Rectangle getBoundingBox(final byte b) {
    // The byte is forwarded unchanged; which values are accepted is up to the provider.
    return _delegee.getBoundingBox(b);
  }

  public void setLayerAll(final byte b) {
    _delegee.setLayerAll(b);
  }

  public Rectangle setLocation(final double x, final double y) {
    // Returns the provider's Rectangle, unlike the void setLocation(Node, x, y) further down,
    // which moves a single node.
    return _delegee.setLocation(x, y);
  }

  public BendCursor bends() {
    // The raw bend cursor is wrapped into the public BendCursor.
    return (BendCursor) GraphBase.wrap(_delegee.bends(), BendCursor.class);
  }

  public void setDefaultNodeRealizer(final NodeRealizer topNode) {
    _delegee.setDefaultNodeRealizer((Coordinates) GraphBase.unwrap(topNode, Coordinates.class));
  }

  public void setDefaultEdgeRealizer(final EdgeRealizer dual) {
    _delegee.setDefaultEdgeRealizer((GraphNode) GraphBase.unwrap(dual, GraphNode.class));
  }

  public NodeRealizer getDefaultNodeRealizer() {
    // Getters wrap whatever default the provider holds, so a realizer set above is read back as a
    // freshly wrapped object.
    return (NodeRealizer) GraphBase.wrap(_delegee.getDefaultNodeRealizer(), NodeRealizer.class);
  }

  public EdgeRealizer getDefaultEdgeRealizer() {
    return (EdgeRealizer) GraphBase.wrap(_delegee.getDefaultEdgeRealizer(), EdgeRealizer.class);
  }

  @Override
  public NodeRealizer getRealizer(final Node node) {
    // Node and edge lookups differ only in the raw key type (RawNode or RawEdge) and in the public
    // type wrapped around the result.
    return (NodeRealizer) GraphBase.wrap(_delegee.getRealizer((RawNode) GraphBase.unwrap(node, RawNode.class)), NodeRealizer.class);
  }

  @Override
  public EdgeRealizer getRealizer(final Edge edge) {
    return (EdgeRealizer) GraphBase.wrap(_delegee.getRealizer((RawEdge) GraphBase.unwrap(edge, RawEdge.class)), EdgeRealizer.class);
  }

  @Override
  public void setRealizer(final Node node, final NodeRealizer realizer) {
    _delegee.setRealizer((RawNode) GraphBase.unwrap(node, RawNode.class), (Coordinates) GraphBase.unwrap(realizer, Coordinates.class));
  }

  @Override
  public void setRealizer(final Edge edge, final EdgeRealizer realizer) {
    _delegee.setRealizer((RawEdge) GraphBase.unwrap(edge, RawEdge.class), (GraphNode) GraphBase.unwrap(realizer, GraphNode.class));
  }

  @Override
  public NodeLayout getLayout(final Node node) {
    return (NodeLayout) GraphBase.wrap(_delegee.getLayout((RawNode) GraphBase.unwrap(node, RawNode.class)), NodeLayout.class);
  }

  @Override
  public EdgeLayout getLayout(final Edge edge) {
    return (EdgeLayout) GraphBase.wrap(_delegee.getLayout((RawEdge) GraphBase.unwrap(edge, RawEdge.class)), EdgeLayout.class);
  }

  @Override
  public NodeLabelLayout[] getLabelLayout(final Node node) {
    // The cast expects wrap, given an array class token, to return an array of the public label
    // layout type built from the provider's raw array.
    return (NodeLabelLayout[]) GraphBase.wrap(_delegee.getLabelLayout((RawNode) GraphBase.unwrap(node, RawNode.class)), NodeLabelLayout[].class);
  }

  @Override
  public EdgeLabelLayout[] getLabelLayout(final Edge edge) {
    return (EdgeLabelLayout[]) GraphBase.wrap(_delegee.getLabelLayout((RawEdge) GraphBase.unwrap(edge, RawEdge.class)), EdgeLabelLayout[].class);
  }

  @Override
  public Node getFeature(final NodeLabelLayout label) {
    // Maps a label back to its owner; node labels unwrap to NodeLabelHost while the edge variant
    // below uses LabelHost.
    return (Node) GraphBase.wrap(_delegee.getFeature((NodeLabelHost) GraphBase.unwrap(label, NodeLabelHost.class)), Node.class);
  }

  @Override
  public Edge getFeature(final EdgeLabelLayout label) {
    return (Edge) GraphBase.wrap(_delegee.getFeature((LabelHost) GraphBase.unwrap(label, LabelHost.class)), Edge.class);
  }

  /**
   * Both selection checks return the provider's boolean directly.
   */
  public boolean isSelectionEmpty() {
    return _delegee.isSelectionEmpty();
  }

  public boolean isSelectionSingleton() {
    return _delegee.isSelectionSingleton();
  }

  @Override
  public NodeCursor selectedNodes() {
    // Selection cursors come from the provider and are wrapped into the public cursor types.
    return (NodeCursor) GraphBase.wrap(_delegee.selectedNodes(), NodeCursor.class);
  }

  @Override
  public EdgeCursor selectedEdges() {
    return (EdgeCursor) GraphBase.wrap(_delegee.selectedEdges(), EdgeCursor.class);
  }

  /**
   * Labels have no dedicated cursor type, so the generic YCursor is used.
   */
  public YCursor selectedLabels() {
    return (YCursor) GraphBase.wrap(_delegee.selectedLabels(), YCursor.class);
  }

  public BendCursor selectedBends() {
    return (BendCursor) GraphBase.wrap(_delegee.selectedBends(), BendCursor.class);
  }

  /**
   * The unselect methods take no arguments and forward directly, each clearing one category in the
   * provider.
   */
  public void unselectAll() {
    _delegee.unselectAll();
  }

  public void unselectNodes() {
    _delegee.unselectNodes();
  }

  public void unselectEdges() {
    _delegee.unselectEdges();
  }

  public void unselectBends() {
    _delegee.unselectBends();
  }

  public void unselectLabels() {
    _delegee.unselectLabels();
  }

  public void unselectNodePorts() {
    _delegee.unselectNodePorts();
  }

  public void moveNodes(final NodeCursor nodes, final double newx, final double newy) {
    // Nodes unwrap to RawNodeCursor; newx and newy pass through unchanged.
    _delegee.moveNodes((RawNodeCursor) GraphBase.unwrap(nodes, RawNodeCursor.class), newx, newy);
  }

  public void moveBends(final BendCursor bends, final double newx, final double newy) {
    // Bend cursors unwrap to the generic Cursor type, as in setBendsSelected(BendCursor, ...).
    _delegee.moveBends((Cursor) GraphBase.unwrap(bends, Cursor.class), newx, newy);
  }

  public void removeSelection() {
    _delegee.removeSelection();
  }

  public void selectBoxContent(final Rectangle box) {
    // Rectangle and four-double forms both reach the provider with their values unchanged.
    _delegee.selectBoxContent(box);
  }

  public void selectBoxContent(final double x, final double y, final double width, final double height) {
    _delegee.selectBoxContent(x, y, width, height);
  }

  public HitInfo getHitInfo(final double x, final double y, final boolean inBoxOnly) {
    // inBoxOnly is forwarded as is; the hit result is wrapped into HitInfo.
    return (HitInfo) GraphBase.wrap(_delegee.getHitInfo(x, y, inBoxOnly), HitInfo.class);
  }

  public HitInfo getHitInfo(final double x, final double y) {
    return (HitInfo) GraphBase.wrap(_delegee.getHitInfo(x, y), HitInfo.class);
  }

  @Override
  public void setLabelText(final Node node, final String text) {
    // Label text is a plain string in both directions, for nodes and for edges.
    _delegee.setLabelText((RawNode) GraphBase.unwrap(node, RawNode.class), text);
  }

  public String getLabelText(final Node n) {
    return _delegee.getLabelText((RawNode) GraphBase.unwrap(n, RawNode.class));
  }

  public void setLabelText(final Edge edge, final String text) {
    _delegee.setLabelText((RawEdge) GraphBase.unwrap(edge, RawEdge.class), text);
  }

  public String getLabelText(final Edge edge) {
    return _delegee.getLabelText((RawEdge) GraphBase.unwrap(edge, RawEdge.class));
  }

  /**
   * Each setSelected overload picks the raw type matching its first argument and forwards the
   * boolean unchanged.
   */
  public void setSelected(final Edge edge, final boolean edge1) {
    _delegee.setSelected((RawEdge) GraphBase.unwrap(edge, RawEdge.class), edge1);
  }

  public void setSelected(final YLabel edgeLabel, final boolean yLabel) {
    // Labels unwrap to LabelItem, the same type isSelected(YLabel) uses, so setting and querying
    // agree.
    _delegee.setSelected((LabelItem) GraphBase.unwrap(edgeLabel, LabelItem.class), yLabel);
  }

  public void setSelected(final Bend edge, final boolean bend) {
    // Bends unwrap to EdgeItem here and in isSelected(Bend).
    _delegee.setSelected((EdgeItem) GraphBase.unwrap(edge, EdgeItem.class), bend);
  }

  public void setSelected(final NodePort port, final boolean nodePort) {
    // Node ports unwrap to PortLabelRealizer here and in isSelected(NodePort).
    _delegee.setSelected((PortLabelRealizer) GraphBase.unwrap(port, PortLabelRealizer.class), nodePort);
  }

  public void setSelected(final EdgeCursor E, final boolean b) {
    // Cursor overloads hand the whole cursor to the provider, which does any iteration.
    _delegee.setSelected((RawEdgeCursor) GraphBase.unwrap(E, RawEdgeCursor.class), b);
  }

  public void setSelected(final Node node, final boolean selected) {
    _delegee.setSelected((RawNode) GraphBase.unwrap(node, RawNode.class), selected);
  }

  public void setSelected(final NodeCursor N, final boolean b) {
    _delegee.setSelected((RawNodeCursor) GraphBase.unwrap(N, RawNodeCursor.class), b);
  }

  public void setBendsSelected(final BendCursor E, final boolean b) {
    // BendCursor unwraps to Cursor, while the edge-based overloads below pass RawEdge or
    // RawEdgeCursor.
    _delegee.setBendsSelected((Cursor) GraphBase.unwrap(E, Cursor.class), b);
  }

  public void setBendsSelected(final Edge edge, final boolean selected) {
    _delegee.setBendsSelected((RawEdge) GraphBase.unwrap(edge, RawEdge.class), selected);
  }

  public void setBendsSelected(final EdgeCursor E, final boolean b) {
    _delegee.setBendsSelected((RawEdgeCursor) GraphBase.unwrap(E, RawEdgeCursor.class), b);
  }

  public void selectAllNodesAndBends(final boolean selected) {
    // A single boolean covers both nodes and bends.
    _delegee.selectAllNodesAndBends(selected);
  }

  public boolean isSelected(final Edge edge) {
    // The isSelected overloads mirror setSelected, converting each argument to the same raw type.
    return _delegee.isSelected((RawEdge) GraphBase.unwrap(edge, RawEdge.class));
  }

  public boolean isSelected(final YLabel edgeLabel) {
    return _delegee.isSelected((LabelItem) GraphBase.unwrap(edgeLabel, LabelItem.class));
  }

  public boolean isSelected(final Bend edge) {
    return _delegee.isSelected((EdgeItem) GraphBase.unwrap(edge, EdgeItem.class));
  }

  public boolean isSelected(final NodePort port) {
    return _delegee.isSelected((PortLabelRealizer) GraphBase.unwrap(port, PortLabelRealizer.class));
  }

  @Override
  public boolean isSelected(final Node node) {
    return _delegee.isSelected((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  @Override
  public double getCenterX(final Node node) {
    // Geometry getters return the provider's doubles directly; only the node is converted.
    return _delegee.getCenterX((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  @Override
  public double getCenterY(final Node node) {
    return _delegee.getCenterY((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  @Override
  public double getX(final Node node) {
    return _delegee.getX((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  @Override
  public double getY(final Node node) {
    return _delegee.getY((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  @Override
  public double getWidth(final Node node) {
    return _delegee.getWidth((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  @Override
  public double getHeight(final Node node) {
    return _delegee.getHeight((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  @Override
  public void setCenter(final Node node, final double x, final double y) {
    // The position and size setters unwrap the node and forward the doubles unchanged.
    _delegee.setCenter((RawNode) GraphBase.unwrap(node, RawNode.class), x, y);
  }

  @Override
  public void setSize(final Node node, final double w, final double h) {
    _delegee.setSize((RawNode) GraphBase.unwrap(node, RawNode.class), w, h);
  }

  @Override
  public void setLocation(final Node node, final double x, final double y) {
    _delegee.setLocation((RawNode) GraphBase.unwrap(node, RawNode.class), x, y);
  }

  public void setURL(final URL url) {
    // The URL is stored and read through the provider without conversion.
    _delegee.setURL(url);
  }

  public URL getURL() {
    return _delegee.getURL();
  }

  public void addDrawable(final Drawable drawable) {
    // Drawables unwrap to Paintable in both add and remove, so removal hands the provider the same
    // raw kind it got on add.
    _delegee.addDrawable((Paintable) GraphBase.unwrap(drawable, Paintable.class));
  }

  public YCursor drawables() {
    // Registered drawables come back as a generic YCursor.
    return (YCursor) GraphBase.wrap(_delegee.drawables(), YCursor.class);
  }

  public void removeDrawable(final Drawable drawable) {
    _delegee.removeDrawable((Paintable) GraphBase.unwrap(drawable, Paintable.class));
  }

  public YCursor getViews() {
    // Registered views are exposed as a generic YCursor.
    return (YCursor) GraphBase.wrap(_delegee.getViews(), YCursor.class);
  }

  @Override
  public View getCurrentView() {
    return (View) GraphBase.wrap(_delegee.getCurrentView(), View.class);
  }

  @Override
  public void setCurrentView(final View currentView) {
    // Views unwrap to GraphView for setCurrentView, registerView and removeView alike.
    _delegee.setCurrentView((GraphView) GraphBase.unwrap(currentView, GraphView.class));
  }

  public void registerView(final View view1) {
    _delegee.registerView((GraphView) GraphBase.unwrap(view1, GraphView.class));
  }

  @Override
  public void removeView(final View view1) {
    _delegee.removeView((GraphView) GraphBase.unwrap(view1, GraphView.class));
  }

  @Override
  public void updateViews() {
    // The no-argument form and the rectangle form both leave the refresh itself to the provider.
    _delegee.updateViews();
  }

  public void updateViews(final double x, final double y, final double width, final double height) {
    _delegee.updateViews(x, y, width, height);
  }

  public void fitGraph2DView() {
    // No arguments; fitting the view is done entirely by the provider.
    _delegee.fitGraph2DView();
  }

  public void setBackupRealizersHandler(final Graph2D.BackupRealizersHandler handler) {
    // The handler is stored raw as BackupHandler; the getter wraps it to
    // Graph2D.BackupRealizersHandler, the interface the nested class below implements.
    _delegee.setBackupRealizersHandler((BackupHandler) GraphBase.unwrap(handler, BackupHandler.class));
  }

  public Graph2D.BackupRealizersHandler getBackupRealizersHandler() {
    return (Graph2D.BackupRealizersHandler) GraphBase.wrap(_delegee.getBackupRealizersHandler(), Graph2D.BackupRealizersHandler.class);
  }

  public void backupRealizers() {
    // The three backupRealizers forms differ only in scope: none, an edge cursor or a node cursor.
    _delegee.backupRealizers();
  }

  public void backupRealizers(final EdgeCursor edges) {
    _delegee.backupRealizers((RawEdgeCursor) GraphBase.unwrap(edges, RawEdgeCursor.class));
  }

  public void backupRealizers(final NodeCursor nodes) {
    _delegee.backupRealizers((RawNodeCursor) GraphBase.unwrap(nodes, RawNodeCursor.class));
  }

  @Override
  public void addGraph2DSelectionListener(final Graph2DSelectionListener listener) {
    // Selection listeners unwrap to SelectionListener for both add and remove.
    _delegee.addGraph2DSelectionListener((SelectionListener) GraphBase.unwrap(listener, SelectionListener.class));
  }

  @Override
  public void removeGraph2DSelectionListener(final Graph2DSelectionListener listener) {
    _delegee.removeGraph2DSelectionListener((SelectionListener) GraphBase.unwrap(listener, SelectionListener.class));
  }

  @Override
  public Iterator getGraph2DSelectionListeners() {
    // The provider's iterator is returned as is, without wrap, so its elements are not converted
    // here.
    return _delegee.getGraph2DSelectionListeners();
  }

  public void fireGraph2DSelectionEvent(final Object prototype) {
    // The prototype is unwrapped against Object.class; dispatch is left to the provider.
    _delegee.fireGraph2DSelectionEvent(GraphBase.unwrap(prototype, Object.class));
  }

  public void addGraph2DListener(final Graph2DListener listener) {
    // General graph listeners unwrap to GraphListener for add and remove.
    _delegee.addGraph2DListener((GraphListener) GraphBase.unwrap(listener, GraphListener.class));
  }

  public void removeGraph2DListener(final Graph2DListener listener) {
    _delegee.removeGraph2DListener((GraphListener) GraphBase.unwrap(listener, GraphListener.class));
  }

  public Iterator getGraph2DListeners() {
    // As with selection listeners, the iterator is returned without wrap.
    return _delegee.getGraph2DListeners();
  }

  public void fireGraph2DEvent(final Object keyType, final String previousRealizerDeleted, final Object node, final Object edge) {
    // keyType, node and edge are each unwrapped against Object.class, while
    // previousRealizerDeleted is a plain string passed unchanged.
    _delegee.fireGraph2DEvent(GraphBase.unwrap(keyType, Object.class), previousRealizerDeleted, GraphBase.unwrap(node, Object.class), GraphBase.unwrap(edge, Object.class));
  }

  //----------------------------------------------------------------------------------------------------------------------------
  //--
  //-- Implementations of nested interfaces
  //--
  //----------------------------------------------------------------------------------------------------------------------------

  public static class BackupRealizersHandlerImpl extends GraphBase implements Graph2D.BackupRealizersHandler {
    /**
     * The raw handler this adapter forwards to; it is the type setBackupRealizersHandler unwraps
     * into.
     */
    private final BackupHandler _delegee;

    /**
     * Passes the handler to GraphBase and stores it, mirroring the outer constructor.
     */
    public BackupRealizersHandlerImpl(final BackupHandler delegee) {
      super(delegee);
      _delegee = delegee;
    }

    public void backupRealizers(final Graph2D graph2D, final EdgeCursor edges) {
      // The Graph2D argument unwraps to RealizerProvider, the same raw type Graph2DImpl forwards
      // to, and the edges to RawEdgeCursor.
      _delegee.backupRealizers((RealizerProvider) GraphBase.unwrap(graph2D, RealizerProvider.class), (RawEdgeCursor) GraphBase.unwrap(edges, RawEdgeCursor.class));
    }

    public void backupRealizers(final Graph2D graph2D, final NodeCursor nodes) {
      // Node form of the same call; nodes unwrap to RawNodeCursor.
      _delegee.backupRealizers((RealizerProvider) GraphBase.unwrap(graph2D, RealizerProvider.class), (RawNodeCursor) GraphBase.unwrap(nodes, RawNodeCursor.class));
    }
  }
}
