/*
 * Presents a LayerDelegate through the public Layer interface. Node and edge arguments are
 * unwrapped to RawNode and Edge2 before each call. List and row results are wrapped to YList,
 * NodeList and RowDescriptor. The byte type and int index are returned as the delegate gives them.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.grid.RowDescriptor;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layer;

import graph.base.Edge2;
import graph.base.NodeList2;
import graph.base.RawNode;
import graph.layout.grid.RowDescriptorDelegate;
import graph.layout.hierarchic.incremental.LayerDelegate;

public class LayerImpl extends GraphBase implements Layer
{
  private final LayerDelegate _delegee;

  public LayerImpl(final LayerDelegate delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public void add(Node node)
  {
    _delegee.add((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  public void addSameLayerEdge(Edge edge)
  {
    _delegee.addSameLayerEdge((Edge2) GraphBase.unwrap(edge, Edge2.class));
  }

  public YList getSameLayerEdges()
  {
    // The delegate's same-layer edges come back as a YList wrapper, not as Edge2 objects.
    return (YList) GraphBase.wrap(_delegee.getSameLayerEdges(), YList.class);
  }

  public void remove(Node node)
  {
    _delegee.remove((RawNode) GraphBase.unwrap(node, RawNode.class));
  }

  public void remove()
  {
    // The no-argument overload forwards to the delegate's own no-argument remove, separate from
    // remove(Node), which takes a single node.
    _delegee.remove();
  }

  public NodeList getList()
  {
    return (NodeList) GraphBase.wrap(_delegee.getList(), NodeList.class);
  }

  public void setNodeOrder(YList yList)
  {
    // Although typed YList, the argument is unwrapped and cast to NodeList2. A list whose
    // unwrapped form is not a NodeList2 makes the cast throw ClassCastException.
    _delegee.setNodeOrder((NodeList2) GraphBase.unwrap(yList, NodeList2.class));
  }

  public byte getType()
  {
    return _delegee.getType();
  }

  public int getIndex()
  {
    return _delegee.getIndex();
  }

  public RowDescriptor getRow()
  {
    return (RowDescriptor) GraphBase.wrap(_delegee.getRow(), RowDescriptor.class);
  }

  public void setRow(RowDescriptor rowDescriptor)
  {
    // The RowDescriptor is unwrapped to RowDescriptorDelegate, the reverse of the wrap in getRow.
    _delegee.setRow((RowDescriptorDelegate) GraphBase.unwrap(rowDescriptor, RowDescriptorDelegate.class));
  }
}
