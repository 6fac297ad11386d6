package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

/**
 * Priorities can only be lowered through this interface; it declares no increase, change, remove
 * or size.
 */
public interface DoubleNodePQ
{
  boolean isEmpty();

  boolean contains(Node _node);

  void add(Node _node, double _v);

  Node removeMin();

  Node getMin();

  void decreasePriority(Node _node, double _v);

  void clear();

  double getPriority(Node _node);

  void dispose();
}
