package com.intellij.openapi.graph.layout.hierarchic.incremental;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.PortConstraint;
import java.awt.geom.Rectangle2D;

/**
 * Several methods are overloaded, and the overloads differ only by a trailing SwimLaneDescriptor
 * parameter.
 */
public interface ItemFactory
{
  Layer insertGroupNodeLayer(boolean b, int i);

  Layer insertLabelNodeLayer(boolean b, int i);

  /**
   * This takes a Layer returned by insertLabelNodeLayer, plus a flag.
   */
  void destroyLabelNodeLayer(Layer layer, boolean b);

  Layer insertGroupConnectorLayer(boolean b, int i);

  /**
   * This takes a Layer returned by insertGroupConnectorLayer, plus a flag.
   */
  void destroyGroupConnectorLayer(Layer layer, boolean b);

  EdgeList insertEdge(Edge edge);

  void registerSameLayerEdge(Edge edge);

  void convertToLabelNode(Node node);

  void unconvertToLabelNode(Node node);

  Node createProxyNode(Edge edge, boolean b);

  Node createProxyNode(Edge edge, boolean b, SwimLaneDescriptor swimLaneDescriptor);

  /**
   * The inverse of createProxyNode is given a Node and returns an Edge.
   */
  Edge destroyProxyNode(Node node);

  Node createSameLayerSideProxy(Layer layer, Node node, Edge edge);

  Node createSameLayerSideProxy(Layer layer, Node node, Edge edge, SwimLaneDescriptor swimLaneDescriptor);

  void destroySameLayerSideProxy(Node node);

  Node createEdgeGroupNode(Layer layer, Object o);

  Node createBendNode(Layer layer, Edge edge);

  Node createBendNode(Layer layer, Edge edge, SwimLaneDescriptor swimLaneDescriptor);

  Node createDistanceNode(Layer layer, Rectangle2D.Double aDouble, Edge[] edges);

  void destroyDistanceNode(Node node);

  Edge createDummyEdge(Node node, Node node1, Edge edge, boolean b, boolean b1);

  Edge createReverseDummyEdge(Node node, Node node1, Edge edge, boolean b, boolean b1);

  Edge createRedirectedGroupEdge(Node node, Node node1, Edge edge);

  Edge createGroupNodeConnectorEdge(Node node, Node node1, Edge edge);

  Edge createSameLayerProxy(Layer layer, Edge edge, Node node);

  /**
   * The inverse of createSameLayerProxy is given the Edge that method returned.
   */
  Edge destroySameLayerProxy(Edge edge);

  Node createSameLayerSwitchProxy(Layer layer, Edge edge);

  Edge destroySameLayerSwitchProxy(Node node);

  NodeData createNormalNodeData(Node node);

  NodeData createProxyNodeData(Node node, Node node1, Edge edge);

  NodeData createBendNodeData(Node node, Edge edge);

  NodeData createBendNodeData(Node node, Edge edge, SwimLaneDescriptor swimLaneDescriptor);

  NodeData createEdgeGroupNodeData(Node node, Object o, boolean b);

  /**
   * The byte parameter is a code whose values are not defined in this interface.
   */
  Node createGroupBorderNode(Node node, Layer layer, byte b);

  Node createGroupLayerDummyNode();

  EdgeData createNormalEdgeData(Edge edge);

  EdgeData createSameLayerEdgeData(Edge edge);

  EdgeData createSelfLoopEdgeData(Edge edge);

  void setDirectlyConnectSameLayerEdge(Edge edge);

  EdgeData setTemporaryPortConstraint(Edge edge, boolean b, PortConstraint portConstraint);

  EdgeData setTemporaryEdgeGroups(Edge edge, Object o, Object o1);

  Edge createGroupBorderEdge(Node node, Node node1);

  Node createConnectorProxyForGroup(Node node, Object o, Layer layer, Edge edge);

  Node createContentConnectorProxyForGroup(Node node, Object o, Layer layer, Edge edge);

  Node createRecursiveEdgeDummy(Layer layer, Edge edge, SwimLaneDescriptor swimLaneDescriptor);

  NodeData createRecursiveEdgeNodeData(Node node, Edge edge, SwimLaneDescriptor swimLaneDescriptor);

  Edge createRecursiveDummyEdge(Node node, Node node1, Edge edge, boolean b, boolean b1);

  EdgeData createRecursiveSameLayerEdgeData(Edge edge, EdgeData edgeData, boolean b);
}
