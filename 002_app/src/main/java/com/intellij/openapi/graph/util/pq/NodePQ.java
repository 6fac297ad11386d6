package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

/**
 * Object priorities, set only through add and decreasePriority; there is no remove, dispose or
 * increase.
 */
public interface NodePQ
{
  void add(Node _node, Object _o);

  void decreasePriority(Node _node, Object _o);

  Node removeMin();

  Node getMin();

  void clear();

  boolean contains(Node _node);

  Object getPriority(Node _node);

  boolean isEmpty();

  int size();
}
