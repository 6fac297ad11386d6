package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

/**
 * The only queue here with popMaxNode, incrementPriority and decrementPriority; it declares no
 * changePriority or getMinPriority.
 */
public interface ListIntNodePQ
{
  void dispose();

  boolean isEmpty();

  boolean contains(Node _node);

  int size();

  void add(Node _node, int _i);

  void decreasePriority(Node _node, int _i);

  int getPriority(Node _node);

  void increasePriority(Node _node, int _i);

  Node getMin();

  void clear();

  void remove(Node _node);

  Node removeMin();

  Node popMinNode();

  Node popMaxNode();

  void incrementPriority(Node _node);

  void decrementPriority(Node _node);
}
