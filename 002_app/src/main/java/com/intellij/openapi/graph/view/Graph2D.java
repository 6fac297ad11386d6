package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.layout.EdgeLabelLayout;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;
import java.awt.Rectangle;
import java.net.URL;
import java.util.Iterator;

/**
 * A graph for display: realizers, selection, views and listeners.
 */
public interface Graph2D extends LayoutGraph
{
  /**
   * Returns the base Graph type rather than Graph2D, so a caller needing display methods must
   * cast; createGraph does the same.
   */
  Graph createCopy();

  Graph createGraph();

  void changeEdge(Edge edge, Node srcNode, Edge srcPredEdge, int graph, Node tgtNode, Edge tgtPredEdge, int index);

  void changeEdge(Edge edge, Node srcNode, Node tgtNode);

  void reverseEdge(Edge edge, int index);

  void setHierarchyManager(HierarchyManager manager);

  HierarchyManager getHierarchyManager();

  Edge createEdge(Node node1, Node node2);

  Edge createEdge(Node node1, Node node2, EdgeRealizer realizer2);

  Edge createEdge(Node srcNode, Edge srcPred, Node tgtNode, Edge tgtPred, int src, int tgt);

  Edge createEdge(Node srcNode, Edge srcPred, Node tgtNode, Edge tgtPred, int src, int tgt, EdgeRealizer realizer);

  Node createNode();

  Node createNode(double x1, double y1);

  Node createNode(double x1, double y1, String label);

  Node createNode(double x1, double y1, double width, double height, String label);

  Node createNode(NodeRealizer realizer);

  /**
   * java.awt.Rectangle holds int fields, so the box can carry no fractional part of double
   * coordinates.
   */
  Rectangle getBoundingBox();

  Rectangle getBoundingBox(byte b);

  void setLayerAll(byte b);

  /**
   * Also returns a java.awt.Rectangle, with the same int precision.
   */
  Rectangle setLocation(double x, double y);

  BendCursor bends();

  void setDefaultNodeRealizer(NodeRealizer topNode);

  void setDefaultEdgeRealizer(EdgeRealizer dual);

  NodeRealizer getDefaultNodeRealizer();

  EdgeRealizer getDefaultEdgeRealizer();

  NodeRealizer getRealizer(Node node);

  EdgeRealizer getRealizer(Edge edge);

  void setRealizer(Node node, NodeRealizer realizer);

  void setRealizer(Edge edge, EdgeRealizer realizer);

  NodeLayout getLayout(Node node);

  EdgeLayout getLayout(Edge edge);

  NodeLabelLayout[] getLabelLayout(Node node);

  EdgeLabelLayout[] getLabelLayout(Edge edge);

  Node getFeature(NodeLabelLayout label);

  Edge getFeature(EdgeLabelLayout label);

  boolean isSelectionEmpty();

  boolean isSelectionSingleton();

  NodeCursor selectedNodes();

  EdgeCursor selectedEdges();

  YCursor selectedLabels();

  BendCursor selectedBends();

  void unselectAll();

  void unselectNodes();

  void unselectEdges();

  void unselectBends();

  void unselectLabels();

  void unselectNodePorts();

  void moveNodes(NodeCursor nodes, double newx, double newy);

  void moveBends(BendCursor bends, double newx, double newy);

  void removeSelection();

  /**
   * This overload has int precision; the double overload below takes a box with fractional bounds.
   */
  void selectBoxContent(Rectangle box);

  void selectBoxContent(double x, double y, double width, double height);

  HitInfo getHitInfo(double x, double y, boolean inBoxOnly);

  HitInfo getHitInfo(double x, double y);

  void setLabelText(Node node, String text);

  String getLabelText(Node n);

  void setLabelText(Edge edge, String text);

  String getLabelText(Edge edge);

  /**
   * Overload resolution picks the variant by the static argument type, so passing a bare null here
   * does not compile without a cast.
   */
  void setSelected(Edge edge, boolean edge1);

  void setSelected(YLabel edgeLabel, boolean yLabel);

  void setSelected(Bend edge, boolean bend);

  void setSelected(NodePort port, boolean nodePort);

  void setSelected(EdgeCursor E, boolean b);

  void setSelected(Node node, boolean selected);

  void setSelected(NodeCursor N, boolean b);

  void setBendsSelected(BendCursor E, boolean b);

  void setBendsSelected(Edge edge, boolean selected);

  void setBendsSelected(EdgeCursor E, boolean b);

  void selectAllNodesAndBends(boolean selected);

  boolean isSelected(Edge edge);

  boolean isSelected(YLabel edgeLabel);

  boolean isSelected(Bend edge);

  boolean isSelected(NodePort port);

  boolean isSelected(Node node);

  double getCenterX(Node node);

  double getCenterY(Node node);

  double getX(Node node);

  double getY(Node node);

  double getWidth(Node node);

  double getHeight(Node node);

  void setCenter(Node node, double x, double y);

  void setSize(Node node, double w, double h);

  void setLocation(Node node, double x, double y);

  void setURL(URL url);

  URL getURL();

  void addDrawable(Drawable drawable);

  YCursor drawables();

  void removeDrawable(Drawable drawable);

  YCursor getViews();

  View getCurrentView();

  void setCurrentView(View currentView);

  void registerView(View view1);

  void removeView(View view1);

  void updateViews();

  void updateViews(double x, double y, double width, double height);

  void fitGraph2DView();

  void setBackupRealizersHandler(BackupRealizersHandler handler);

  BackupRealizersHandler getBackupRealizersHandler();

  void backupRealizers();

  void backupRealizers(EdgeCursor edges);

  void backupRealizers(NodeCursor nodes);

  void addGraph2DSelectionListener(Graph2DSelectionListener listener);

  void removeGraph2DSelectionListener(Graph2DSelectionListener listener);

  /**
   * Returns a raw Iterator, so elements come back as Object and need a cast; getGraph2DListeners
   * is alike.
   */
  Iterator getGraph2DSelectionListeners();

  void fireGraph2DSelectionEvent(Object prototype);

  void addGraph2DListener(Graph2DListener listener);

  void removeGraph2DListener(Graph2DListener listener);

  Iterator getGraph2DListeners();

  void fireGraph2DEvent(Object keyType, String previousRealizerDeleted, Object node, Object edge);

  /**
   * A nested interface is implicitly public and static. Both methods take the graph as their first
   * argument, so one handler can serve several graphs.
   */
  interface BackupRealizersHandler
  {
    void backupRealizers(Graph2D graph, EdgeCursor edges);

    void backupRealizers(Graph2D graph, NodeCursor nodes);
  }
}
