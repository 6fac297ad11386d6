package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

/**
 * Like IntNodePQ with remove added; still no increasePriority, changePriority or size.
 */
public interface TreeIntNodePQ
{
  boolean isEmpty();

  boolean contains(Node _node);

  void add(Node _node, int _i);

  void remove(Node _node);

  Node getMin();

  Node removeMin();

  void decreasePriority(Node _node, int _i);

  void clear();

  int getPriority(Node _node);

  void dispose();
}
