package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

/**
 * Declares size and getMinPriority alongside every priority change; ArrayIntNodePQ and
 * TreeIntNodePQ declare neither.
 */
public interface BHeapIntNodePQ
{
  void add(Node _node, int _i);

  void decreasePriority(Node _node, int _i);

  void increasePriority(Node _node, int _i);

  void changePriority(Node _node, int _i);

  Node removeMin();

  Node getMin();

  int getMinPriority();

  boolean contains(Node _node);

  boolean isEmpty();

  int size();

  int getPriority(Node _node);

  void remove(Node _node);

  void clear();

  void dispose();
}
