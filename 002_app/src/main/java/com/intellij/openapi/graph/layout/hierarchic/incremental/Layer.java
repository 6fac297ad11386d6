package com.intellij.openapi.graph.layout.hierarchic.incremental;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.layout.grid.RowDescriptor;

public interface Layer
{
  void add(Node node);

  void addSameLayerEdge(Edge edge);

  YList getSameLayerEdges();

  void remove(Node node);

  /**
   * The no-argument remove is a separate overload from remove(Node).
   */
  void remove();

  NodeList getList();

  void setNodeOrder(YList yList);

  /**
   * The type is a byte code whose values are not defined here.
   */
  byte getType();

  int getIndex();

  RowDescriptor getRow();

  void setRow(RowDescriptor rowDescriptor);
}
