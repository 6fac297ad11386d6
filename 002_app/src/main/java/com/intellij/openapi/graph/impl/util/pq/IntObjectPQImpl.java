/*
 * Presents a core IntObjectHeap as an IntObjectPQ, a queue of arbitrary objects ordered by int
 * priorities. Elements are unwrapped with Object.class before each heap call and wrapped with
 * Object.class when the heap returns them. Priorities, sizes and flags pass through unchanged. All
 * ordering and membership state is held by the heap.
 */
package com.intellij.openapi.graph.impl.util.pq;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.pq.IntObjectPQ;

import core.util.pq.IntObjectHeap;

public class IntObjectPQImpl extends GraphBase implements IntObjectPQ
{
  /**
   * Owner of every element and priority; the adapter adds only type conversion.
   */
  private final IntObjectHeap _delegee;

  public IntObjectPQImpl(final IntObjectHeap delegee)
  {
    // Passing the heap to GraphBase and keeping it here lets the inherited helpers and the
    // forwarding calls share one instance.
    super(delegee);
    _delegee = delegee;
  }

  public void add(Object _o, int _i)
  {
    // The element is unwrapped before insertion, so the heap's contains, remove and priority
    // lookups must likewise receive unwrapped elements, which the other methods here supply.
    _delegee.add(unwrap(_o, Object.class), _i);
  }

  public void decreasePriority(Object _o, int _i)
  {
    _delegee.decreasePriority(unwrap(_o, Object.class), _i);
  }

  public void increasePriority(Object _o, int _i)
  {
    _delegee.increasePriority(unwrap(_o, Object.class), _i);
  }

  public void changePriority(Object _o, int _i)
  {
    _delegee.changePriority(unwrap(_o, Object.class), _i);
  }

  public Object removeMin()
  {
    return wrap(_delegee.removeMin(), Object.class);
  }

  public Object getMin()
  {
    return wrap(_delegee.getMin(), Object.class);
  }

  /**
   * The minimum priority is an int and is returned without conversion.
   */
  public int getMinPriority()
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

  public int getPriority(Object _o)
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
