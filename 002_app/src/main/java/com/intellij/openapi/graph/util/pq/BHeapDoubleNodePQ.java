package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

/**
 * The double counterpart of BHeapIntNodePQ: the same methods, with getPriority and getMinPriority
 * returning double.
 */
public interface BHeapDoubleNodePQ
{
  void add(Node _node, double _v);

  void decreasePriority(Node _node, double _v);

  void increasePriority(Node _node, double _v);

  void changePriority(Node _node, double _v);

  Node removeMin();

  Node getMin();

  double getMinPriority();

  boolean contains(Node _node);

  boolean isEmpty();

  int size();

  double getPriority(Node _node);

  void remove(Node _node);

  void clear();

  void dispose();
}
