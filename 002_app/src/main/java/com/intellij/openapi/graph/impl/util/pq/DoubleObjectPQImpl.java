/*
 * Presents a core DoubleObjectHeap as a DoubleObjectPQ, a queue of arbitrary objects ordered by
 * double priorities. Every element argument is run through unwrap with Object.class before
 * reaching the heap, and elements coming out are run through wrap with Object.class. Priorities
 * and counts pass unchanged, and all state stays in the heap.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.DoubleObjectPQ;

import core.util.pq.DoubleObjectHeap;

public class DoubleObjectPQImpl extends GraphBase implements DoubleObjectPQ
{
  /**
   * Sole store of elements and priorities behind this adapter.
   */
  private final DoubleObjectHeap _delegee;

  public DoubleObjectPQImpl(final DoubleObjectHeap delegee)
  {
    // The heap goes to GraphBase and into this typed field, so the inherited conversions and the
    // forwarding calls target one instance.
    super(delegee);
    _delegee = delegee;
  }

  public void add(Object _o, double _v)
  {
    // Unwrapping the element here and wrapping it in getMin and removeMin keeps the heap working
    // only on raw objects while callers only handle converted ones.
    _delegee.add(unwrap(_o, Object.class), _v);
  }

  public void decreasePriority(Object _o, double _v)
  {
    _delegee.decreasePriority(unwrap(_o, Object.class), _v);
  }

  public void increasePriority(Object _o, double _v)
  {
    _delegee.increasePriority(unwrap(_o, Object.class), _v);
  }

  public void changePriority(Object _o, double _v)
  {
    // The new priority goes over as given; the adapter does not compare it with the old one.
    _delegee.changePriority(unwrap(_o, Object.class), _v);
  }

  public Object removeMin()
  {
    return wrap(_delegee.removeMin(), Object.class);
  }

  public Object getMin()
  {
    return wrap(_delegee.getMin(), Object.class);
  }

  public double getMinPriority()
  {
    return _delegee.getMinPriority();
  }

  public boolean contains(Object _o)
  {
    return _delegee.contains(unwrap(_o, Object.class));
  }

  public boolean isEmpty()
  {
    return _delegee.isEmpty();
  }

  public int size()
  {
    return _delegee.size();
  }

  public double getPriority(Object _o)
  {
    return _delegee.getPriority(unwrap(_o, Object.class));
  }

  public void remove(Object _o)
  {
    _delegee.remove(unwrap(_o, Object.class));
  }

  public void clear()
  {
    _delegee.clear();
  }

  public void dispose()
  {
    _delegee.dispose();
  }
}
