package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

/**
 * Declares remove and all three priority changes, but neither size nor getMinPriority, unlike
 * BHeapIntNodePQ.
 */
public interface ArrayIntNodePQ
{
  void clear();

  boolean isEmpty();

  boolean contains(Node _node);

  void add(Node _node, int _i);

  void remove(Node _node);

  Node getMin();

  void decreasePriority(Node _node, int _i);

  void increasePriority(Node _node, int _i);

  void changePriority(Node _node, int _i);

  Node removeMin();

  int getPriority(Node _node);

  void dispose();
}
