package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

/**
 * Priorities are plain Object here; unlike the int and double variants, this interface declares no
 * dispose.
 */
public interface BHeapNodePQ
{
  void add(Node _node, Object _o);

  void decreasePriority(Node _node, Object _o);

  void increasePriority(Node _node, Object _o);

  void changePriority(Node _node, Object _o);

  Node removeMin();

  Node getMin();

  Object getMinPriority();

  void remove(Node _node);

  void clear();

  boolean contains(Node _node);

  boolean isEmpty();

  int size();

  Object getPriority(Node _node);
}
