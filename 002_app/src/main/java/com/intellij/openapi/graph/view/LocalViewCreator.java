package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.Layouter;
import java.util.Iterator;

public interface LocalViewCreator
{
  Layouter getLayouter();

  void setLayouter(Layouter layouter);

  void updateViewGraph();

  Graph2D getModel();

  Graph2D getViewGraph();

  /**
   * getModelNode and getViewNode take and return the same Node type, so the compiler cannot tell
   * model nodes from view nodes; the edge pair is alike.
   */
  Node getModelNode(Node node);

  Node getViewNode(Node node);

  Edge getModelEdge(Edge edge);

  Edge getViewEdge(Edge edge);

  /**
   * Nested interfaces are implicitly public and static. Only this one extends LocalViewCreator, so
   * the others cannot stand in for one.
   */
  interface AbstractLocalViewCreator extends LocalViewCreator
  {
    String getName();

    void setName(String name);

    byte getElementType();

    boolean isSingleFocus();

    void setSingleFocus(boolean b);

    int getTriggerDelay();

    void setTriggerDelay(int i);

    void addFocusEdge(Edge edge);

    void removeFocusEdge(Edge edge);

    boolean isFocusEdge(Edge edge);

    void clearFocusEdges();

    /**
     * focusEdges and focusNodes return raw Iterators whose elements come back as Object.
     */
    Iterator focusEdges();

    void addFocusNode(Node node);

    void removeFocusNode(Node node);

    boolean isFocusNode(Node node);

    void clearFocusNodes();

    Iterator focusNodes();

    void addSelectionTrigger();

    void removeSelectionTrigger();

    ViewMode createHoverTrigger();
  }

  interface Neighborhood
  {
    int getMaximumGraphDistance();

    void setMaximumGraphDistance(int i);

    byte getNeighborhoodType();

    void setNeighborhoodType(byte b);

    byte getEdgePolicy();

    void setEdgePolicy(byte b);

    boolean isHierarchyAware();

    void setHierarchyAware(boolean b);

    int getFocusedFolderPolicy();

    void setFocusedFolderPolicy(int i);
  }

  interface EdgeGroup
  {
    boolean isGroupByIdEnabled();

    void setGroupByIdEnabled(boolean b);

    byte getGroupByPolicy();

    void setGroupByPolicy(byte b);

    Object getSourceGroupidKey();

    void setSourceGroupidKey(Object object);

    Object getTargetGroupidKey();

    void setTargetGroupidKey(Object object);
  }

  interface SourceAndTarget
  {
    boolean isHierarchyAware();

    void setHierarchyAware(boolean b);
  }

  interface FolderContents
  {
    byte getFolderPolicy();

    void setFolderPolicy(byte b);

    boolean isInnerGraphBindingAllowed();

    void setInnerGraphBindingAllowed(boolean b);
  }

  interface AncestorGroups
  {
    boolean isIncludeFocusNodes();

    void setIncludeFocusNodes(boolean b);
  }

  interface CommonParentGroup
  {
    boolean isIncludeDescendants();

    void setIncludeDescendants(boolean b);
  }
}
