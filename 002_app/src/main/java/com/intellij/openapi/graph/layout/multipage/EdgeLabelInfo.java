package com.intellij.openapi.graph.layout.multipage;

public interface EdgeLabelInfo
{
  /**
   * The id is typed Object; what it contains is up to the implementation.
   */
  Object getId();
}
