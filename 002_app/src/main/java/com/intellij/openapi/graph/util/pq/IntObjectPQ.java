package com.intellij.openapi.graph.util.pq;

/**
 * Holds any Object rather than Node, with int priorities; its methods match BHeapIntNodePQ.
 */
public interface IntObjectPQ
{
  void add(Object _o, int _i);

  void decreasePriority(Object _o, int _i);

  void increasePriority(Object _o, int _i);

  void changePriority(Object _o, int _i);

  Object removeMin();

  Object getMin();

  int getMinPriority();

  boolean contains(Object _o);

  boolean isEmpty();

  int size();

  int getPriority(Object _o);

  void remove(Object _o);

  void clear();

  void dispose();
}
