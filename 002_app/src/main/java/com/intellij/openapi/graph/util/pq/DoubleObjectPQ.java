package com.intellij.openapi.graph.util.pq;

/**
 * Holds any Object rather than Node; otherwise it declares the same methods as BHeapDoubleNodePQ.
 */
public interface DoubleObjectPQ
{
  void add(Object _o, double _v);

  void decreasePriority(Object _o, double _v);

  void increasePriority(Object _o, double _v);

  void changePriority(Object _o, double _v);

  Object removeMin();

  Object getMin();

  double getMinPriority();

  boolean contains(Object _o);

  boolean isEmpty();

  int size();

  double getPriority(Object _o);

  void remove(Object _o);

  void clear();

  void dispose();
}
