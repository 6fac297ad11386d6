package com.intellij.openapi.graph.layout.multipage;

import com.intellij.openapi.graph.base.Edge;

public interface EdgeInfo
{
  /**
   * The id is typed Object; EdgeLabelInfo's id is the same.
   */
  Object getId();

  byte getType();

  Edge getRepresentedEdge();
}
