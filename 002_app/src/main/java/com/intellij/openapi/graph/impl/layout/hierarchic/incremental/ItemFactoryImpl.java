/*
 * Adapts the public ItemFactory interface onto an ItemFactoryDelegate. Each method converts its
 * graph-typed arguments with GraphBase.unwrap into the delegate's own types: Edge to Edge2, Node
 * to RawNode, Layer to LayerDelegate, SwimLaneDescriptor to SwimLaneDelegate, PortConstraint to
 * PortConstraintDelegate and EdgeData to EdgeDataDelegate. It then calls the delegate method of
 * the same name. Any result goes back through GraphBase.wrap with the interface class the caller
 * expects, then is cast to it. Boolean, int and byte arguments pass through untouched. The class
 * declares no field besides the delegate, so the layer, node and edge bookkeeping lives behind
 * that delegate.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortConstraint;
import com.intellij.openapi.graph.layout.hierarchic.incremental.EdgeData;
import com.intellij.openapi.graph.layout.hierarchic.incremental.ItemFactory;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layer;
import com.intellij.openapi.graph.layout.hierarchic.incremental.NodeData;
import com.intellij.openapi.graph.layout.hierarchic.incremental.SwimLaneDescriptor;

import java.awt.geom.Rectangle2D;

import graph.base.Edge2;
import graph.base.RawNode;
import graph.layout.PortConstraintDelegate;
import graph.layout.hierarchic.incremental.EdgeDataDelegate;
import graph.layout.hierarchic.incremental.ItemFactoryDelegate;
import graph.layout.hierarchic.incremental.LayerDelegate;
import graph.layout.hierarchic.incremental.SwimLaneDelegate;

public class ItemFactoryImpl extends GraphBase implements ItemFactory
{
  /**
   * Holds the same object given to the GraphBase constructor, kept with its concrete delegate type
   * so the forwarding methods can call it directly.
   */
  private final ItemFactoryDelegate _delegee;

  /**
   * The delegate must not be null, because every method dereferences _delegee and would otherwise
   * throw NullPointerException.
   */
  public ItemFactoryImpl(final ItemFactoryDelegate delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public Layer insertGroupNodeLayer(boolean b, int i)
  {
    // The boolean and int go to the delegate unchanged. The returned layer is wrapped to Layer and
    // cast, so a wrap result of another type would throw ClassCastException.
    return (Layer) GraphBase.wrap(_delegee.insertGroupNodeLayer(b, i), Layer.class);
  }

  public Layer insertLabelNodeLayer(boolean b, int i)
  {
    return (Layer) GraphBase.wrap(_delegee.insertLabelNodeLayer(b, i), Layer.class);
  }

  public void destroyLabelNodeLayer(Layer layer, boolean b)
  {
    // This reverses the wrap done by the insert methods: the Layer is unwrapped and cast to
    // LayerDelegate, and the cast throws if unwrap yields another type.
    _delegee.destroyLabelNodeLayer((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), b);
  }

  public Layer insertGroupConnectorLayer(boolean b, int i)
  {
    return (Layer) GraphBase.wrap(_delegee.insertGroupConnectorLayer(b, i), Layer.class);
  }

  public void destroyGroupConnectorLayer(Layer layer, boolean b)
  {
    _delegee.destroyGroupConnectorLayer((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), b);
  }

  public EdgeList insertEdge(Edge edge)
  {
    // The delegate's list result for the unwrapped Edge2 reaches the caller as an EdgeList
    // wrapper.
    return (EdgeList) GraphBase.wrap(_delegee.insertEdge((Edge2) GraphBase.unwrap(edge, Edge2.class)), EdgeList.class);
  }

  public void registerSameLayerEdge(Edge edge)
  {
    _delegee.registerSameLayerEdge((Edge2) GraphBase.unwrap(edge, Edge2.class));
  }

  public void convertToLabelNode(Node node)
  {
    _delegee.convertToLabelNode((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  public void unconvertToLabelNode(Node node)
  {
    _delegee.unconvertToLabelNode((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  /**
   * This overload and the one below share the same edge and flag mapping. The longer overload only
   * adds a SwimLaneDescriptor, unwrapped to SwimLaneDelegate.
   */
  public Node createProxyNode(Edge edge, boolean b)
  {
    return (Node) GraphBase.wrap(_delegee.createProxyNode((Edge2) GraphBase.unwrap(edge, Edge2.class), b), Node.class);
  }

  public Node createProxyNode(Edge edge, boolean b, SwimLaneDescriptor swimLaneDescriptor)
  {
    return (Node) GraphBase.wrap(_delegee.createProxyNode((Edge2) GraphBase.unwrap(edge, Edge2.class), b, (SwimLaneDelegate) GraphBase.unwrap(swimLaneDescriptor, SwimLaneDelegate.class)), Node.class);
  }

  public Edge destroyProxyNode(Node node)
  {
    // This returns an Edge, not a Node: the delegate's edge result is wrapped to the Edge
    // interface.
    return (Edge) GraphBase.wrap(_delegee.destroyProxyNode((RawNode) GraphBase.unwrap(node, RawNode.class)), Edge.class);
  }

  public Node createSameLayerSideProxy(Layer layer, Node node, Edge edge)
  {
    // Arguments keep the order Layer, Node, Edge here. createSameLayerProxy below takes Layer,
    // Edge, Node, so the two cannot share call sites unchanged.
    return (Node) GraphBase.wrap(_delegee.createSameLayerSideProxy((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (RawNode) GraphBase.unwrap(node, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), Node.class);
  }

  public Node createSameLayerSideProxy(Layer layer, Node node, Edge edge, SwimLaneDescriptor swimLaneDescriptor)
  {
    return (Node) GraphBase.wrap(_delegee.createSameLayerSideProxy((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (RawNode) GraphBase.unwrap(node, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), (SwimLaneDelegate) GraphBase.unwrap(swimLaneDescriptor, SwimLaneDelegate.class)), Node.class);
  }

  public void destroySameLayerSideProxy(Node node)
  {
    _delegee.destroySameLayerSideProxy((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  public Node createEdgeGroupNode(Layer layer, Object o)
  {
    // The group identifier is typed Object, so it is unwrapped with Object.class as target and
    // needs no cast before reaching the delegate.
    return (Node) GraphBase.wrap(_delegee.createEdgeGroupNode((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), GraphBase.unwrap(o, Object.class)), Node.class);
  }

  public Node createBendNode(Layer layer, Edge edge)
  {
    // Same mapping as createProxyNode. The overload below adds the unwrapped swim lane as a third
    // delegate argument.
    return (Node) GraphBase.wrap(_delegee.createBendNode((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), Node.class);
  }

  public Node createBendNode(Layer layer, Edge edge, SwimLaneDescriptor swimLaneDescriptor)
  {
    return (Node) GraphBase.wrap(_delegee.createBendNode((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), (SwimLaneDelegate) GraphBase.unwrap(swimLaneDescriptor, SwimLaneDelegate.class)), Node.class);
  }

  public Node createDistanceNode(Layer layer, Rectangle2D.Double aDouble, Edge[] edges)
  {
    // The Rectangle2D.Double is a java.awt type the delegate accepts as is, so it skips
    // unwrapping. The Edge array is unwrapped in one call and cast to Edge2[], and that cast
    // throws unless unwrap yields an Edge2 array.
    return (Node) GraphBase.wrap(_delegee.createDistanceNode((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), aDouble, (Edge2[]) GraphBase.unwrap(edges, Edge2[].class)), Node.class);
  }

  public void destroyDistanceNode(Node node)
  {
    _delegee.destroyDistanceNode((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  public Edge createDummyEdge(Node node, Node node1, Edge edge, boolean b, boolean b1)
  {
    // Both end nodes are unwrapped in argument order, so node and node1 keep their roles at the
    // delegate. The related edge follows, then the two booleans unchanged.
    return (Edge) GraphBase.wrap(_delegee.createDummyEdge((RawNode) GraphBase.unwrap(node, RawNode.class), (RawNode) GraphBase.unwrap(node1, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), b, b1), Edge.class);
  }

  public Edge createReverseDummyEdge(Node node, Node node1, Edge edge, boolean b, boolean b1)
  {
    // Uses the same argument mapping as createDummyEdge; only the delegate method called differs.
    return (Edge) GraphBase.wrap(_delegee.createReverseDummyEdge((RawNode) GraphBase.unwrap(node, RawNode.class), (RawNode) GraphBase.unwrap(node1, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), b, b1), Edge.class);
  }

  public Edge createRedirectedGroupEdge(Node node, Node node1, Edge edge)
  {
    return (Edge) GraphBase.wrap(_delegee.createRedirectedGroupEdge((RawNode) GraphBase.unwrap(node, RawNode.class), (RawNode) GraphBase.unwrap(node1, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), Edge.class);
  }

  public Edge createGroupNodeConnectorEdge(Node node, Node node1, Edge edge)
  {
    return (Edge) GraphBase.wrap(_delegee.createGroupNodeConnectorEdge((RawNode) GraphBase.unwrap(node, RawNode.class), (RawNode) GraphBase.unwrap(node1, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), Edge.class);
  }

  public Edge createSameLayerProxy(Layer layer, Edge edge, Node node)
  {
    // The Edge comes before the Node here, mirroring the delegate's parameter order rather than
    // createSameLayerSideProxy's.
    return (Edge) GraphBase.wrap(_delegee.createSameLayerProxy((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), (RawNode) GraphBase.unwrap(node, RawNode.class)), Edge.class);
  }

  public Edge destroySameLayerProxy(Edge edge)
  {
    // Hands back an Edge that the delegate returns when the proxy is removed, wrapped to the Edge
    // interface.
    return (Edge) GraphBase.wrap(_delegee.destroySameLayerProxy((Edge2) GraphBase.unwrap(edge, Edge2.class)), Edge.class);
  }

  public Node createSameLayerSwitchProxy(Layer layer, Edge edge)
  {
    return (Node) GraphBase.wrap(_delegee.createSameLayerSwitchProxy((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), Node.class);
  }

  /**
   * Pairs with createSameLayerSwitchProxy: that method returns a Node from a Layer and Edge, while
   * this one takes that Node and returns an Edge.
   */
  public Edge destroySameLayerSwitchProxy(Node node)
  {
    return (Edge) GraphBase.wrap(_delegee.destroySameLayerSwitchProxy((RawNode) GraphBase.unwrap(node, RawNode.class)), Edge.class);
  }

  public NodeData createNormalNodeData(Node node)
  {
    // The node-data factories from here on wrap the delegate's result to NodeData, so callers see
    // only the interface type.
    return (NodeData) GraphBase.wrap(_delegee.createNormalNodeData((RawNode) GraphBase.unwrap(node, RawNode.class)), NodeData.class);
  }

  public NodeData createProxyNodeData(Node node, Node node1, Edge edge)
  {
    return (NodeData) GraphBase.wrap(_delegee.createProxyNodeData((RawNode) GraphBase.unwrap(node, RawNode.class), (RawNode) GraphBase.unwrap(node1, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), NodeData.class);
  }

  public NodeData createBendNodeData(Node node, Edge edge)
  {
    return (NodeData) GraphBase.wrap(_delegee.createBendNodeData((RawNode) GraphBase.unwrap(node, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), NodeData.class);
  }

  public NodeData createBendNodeData(Node node, Edge edge, SwimLaneDescriptor swimLaneDescriptor)
  {
    return (NodeData) GraphBase.wrap(_delegee.createBendNodeData((RawNode) GraphBase.unwrap(node, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), (SwimLaneDelegate) GraphBase.unwrap(swimLaneDescriptor, SwimLaneDelegate.class)), NodeData.class);
  }

  public NodeData createEdgeGroupNodeData(Node node, Object o, boolean b)
  {
    // The Object is unwrapped with Object.class as target, as in createEdgeGroupNode, and the
    // boolean is forwarded unchanged.
    return (NodeData) GraphBase.wrap(_delegee.createEdgeGroupNodeData((RawNode) GraphBase.unwrap(node, RawNode.class), GraphBase.unwrap(o, Object.class), b), NodeData.class);
  }

  public Node createGroupBorderNode(Node node, Layer layer, byte b)
  {
    // The byte is forwarded unchanged; only the Node and Layer are unwrapped.
    return (Node) GraphBase.wrap(_delegee.createGroupBorderNode((RawNode) GraphBase.unwrap(node, RawNode.class), (LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), b), Node.class);
  }

  public Node createGroupLayerDummyNode()
  {
    // Takes no arguments; the new node comes entirely from the delegate and is wrapped to Node.
    return (Node) GraphBase.wrap(_delegee.createGroupLayerDummyNode(), Node.class);
  }

  public EdgeData createNormalEdgeData(Edge edge)
  {
    return (EdgeData) GraphBase.wrap(_delegee.createNormalEdgeData((Edge2) GraphBase.unwrap(edge, Edge2.class)), EdgeData.class);
  }

  public EdgeData createSameLayerEdgeData(Edge edge)
  {
    return (EdgeData) GraphBase.wrap(_delegee.createSameLayerEdgeData((Edge2) GraphBase.unwrap(edge, Edge2.class)), EdgeData.class);
  }

  public EdgeData createSelfLoopEdgeData(Edge edge)
  {
    return (EdgeData) GraphBase.wrap(_delegee.createSelfLoopEdgeData((Edge2) GraphBase.unwrap(edge, Edge2.class)), EdgeData.class);
  }

  public void setDirectlyConnectSameLayerEdge(Edge edge)
  {
    _delegee.setDirectlyConnectSameLayerEdge((Edge2) GraphBase.unwrap(edge, Edge2.class));
  }

  public EdgeData setTemporaryPortConstraint(Edge edge, boolean b, PortConstraint portConstraint)
  {
    // The PortConstraint is unwrapped to PortConstraintDelegate. The delegate's edge data result
    // is wrapped back to EdgeData.
    return (EdgeData) GraphBase.wrap(_delegee.setTemporaryPortConstraint((Edge2) GraphBase.unwrap(edge, Edge2.class), b, (PortConstraintDelegate) GraphBase.unwrap(portConstraint, PortConstraintDelegate.class)), EdgeData.class);
  }

  public EdgeData setTemporaryEdgeGroups(Edge edge, Object o, Object o1)
  {
    // Both group objects are unwrapped with Object.class as target, in the order given.
    return (EdgeData) GraphBase.wrap(_delegee.setTemporaryEdgeGroups((Edge2) GraphBase.unwrap(edge, Edge2.class), GraphBase.unwrap(o, Object.class), GraphBase.unwrap(o1, Object.class)), EdgeData.class);
  }

  public Edge createGroupBorderEdge(Node node, Node node1)
  {
    return (Edge) GraphBase.wrap(_delegee.createGroupBorderEdge((RawNode) GraphBase.unwrap(node, RawNode.class), (RawNode) GraphBase.unwrap(node1, RawNode.class)), Edge.class);
  }

  public Node createConnectorProxyForGroup(Node node, Object o, Layer layer, Edge edge)
  {
    // Same argument mapping as createContentConnectorProxyForGroup below; the two differ only in
    // the delegate method they call.
    return (Node) GraphBase.wrap(_delegee.createConnectorProxyForGroup((RawNode) GraphBase.unwrap(node, RawNode.class), GraphBase.unwrap(o, Object.class), (LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), Node.class);
  }

  public Node createContentConnectorProxyForGroup(Node node, Object o, Layer layer, Edge edge)
  {
    return (Node) GraphBase.wrap(_delegee.createContentConnectorProxyForGroup((RawNode) GraphBase.unwrap(node, RawNode.class), GraphBase.unwrap(o, Object.class), (LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (Edge2) GraphBase.unwrap(edge, Edge2.class)), Node.class);
  }

  public Node createRecursiveEdgeDummy(Layer layer, Edge edge, SwimLaneDescriptor swimLaneDescriptor)
  {
    // Same mapping as the swim-lane overload of createBendNode: Layer, then Edge, then
    // SwimLaneDescriptor, each unwrapped to its delegate type.
    return (Node) GraphBase.wrap(_delegee.createRecursiveEdgeDummy((LayerDelegate) GraphBase.unwrap(layer, LayerDelegate.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), (SwimLaneDelegate) GraphBase.unwrap(swimLaneDescriptor, SwimLaneDelegate.class)), Node.class);
  }

  public NodeData createRecursiveEdgeNodeData(Node node, Edge edge, SwimLaneDescriptor swimLaneDescriptor)
  {
    return (NodeData) GraphBase.wrap(_delegee.createRecursiveEdgeNodeData((RawNode) GraphBase.unwrap(node, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), (SwimLaneDelegate) GraphBase.unwrap(swimLaneDescriptor, SwimLaneDelegate.class)), NodeData.class);
  }

  public Edge createRecursiveDummyEdge(Node node, Node node1, Edge edge, boolean b, boolean b1)
  {
    return (Edge) GraphBase.wrap(_delegee.createRecursiveDummyEdge((RawNode) GraphBase.unwrap(node, RawNode.class), (RawNode) GraphBase.unwrap(node1, RawNode.class), (Edge2) GraphBase.unwrap(edge, Edge2.class), b, b1), Edge.class);
  }

  public EdgeData createRecursiveSameLayerEdgeData(Edge edge, EdgeData edgeData, boolean b)
  {
    // This is the only method in the class that unwraps an EdgeData argument, casting it to
    // EdgeDataDelegate; the cast throws if unwrap yields another type.
    return (EdgeData) GraphBase.wrap(_delegee.createRecursiveSameLayerEdgeData((Edge2) GraphBase.unwrap(edge, Edge2.class), (EdgeDataDelegate) GraphBase.unwrap(edgeData, EdgeDataDelegate.class), b), EdgeData.class);
  }
}
