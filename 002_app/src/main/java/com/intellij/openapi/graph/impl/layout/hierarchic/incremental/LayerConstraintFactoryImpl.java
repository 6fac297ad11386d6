/*
 * Forwards layer-constraint creation and removal to a LayerConstraintFactoryDelegate. Each
 * constraint method unwraps its node identifiers with Object.class as target and passes int
 * arguments through unchanged. Each add method then wraps the delegate's constraint result to
 * LayerConstraint, so callers hold the public type while the delegate keeps the actual
 * constraints.
 */
package com.intellij.openapi.graph.impl.layout.hierarchic.incremental;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraint;
import com.intellij.openapi.graph.layout.hierarchic.incremental.LayerConstraintFactory;

import graph.layout.hierarchic.incremental.LayerConstraintFactoryDelegate;

public class LayerConstraintFactoryImpl extends GraphBase implements LayerConstraintFactory
{
  /**
   * This field is the only one the class declares; it is the same delegate given to the GraphBase
   * constructor.
   */
  private final LayerConstraintFactoryDelegate _delegee;

  public LayerConstraintFactoryImpl(final LayerConstraintFactoryDelegate delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public Object getMemento()
  {
    // The memento is wrapped with Object.class as target, so callers receive it as a plain Object
    // and no cast is applied.
    return GraphBase.wrap(this._delegee.getMemento(), Object.class);
  }

  public void dispose()
  {
    // Release is left to the delegate; this wrapper does no cleanup of its own before or after the
    // call.
    _delegee.dispose();
  }

  public LayerConstraint addPlaceNodeBelowConstraint(Object o, Object o1)
  {
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeBelowConstraint(GraphBase.unwrap(o, Object.class), GraphBase.unwrap(o1, Object.class)), LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeBelowConstraint(Object o, Object o1, int i)
  {
    // The extra int is forwarded unchanged. Shorter overloads call the delegate's matching shorter
    // overload instead of filling in a default here.
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeBelowConstraint(GraphBase.unwrap(o, Object.class), GraphBase.unwrap(o1, Object.class), i), LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeBelowConstraint(Object o, Object o1, int i, int i1)
  {
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeBelowConstraint(GraphBase.unwrap(o, Object.class), GraphBase.unwrap(o1, Object.class), i, i1), LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAboveConstraint(Object o, Object o1)
  {
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeAboveConstraint(GraphBase.unwrap(o, Object.class), GraphBase.unwrap(o1, Object.class)), LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAboveConstraint(Object o, Object o1, int i)
  {
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeAboveConstraint(GraphBase.unwrap(o, Object.class), GraphBase.unwrap(o1, Object.class), i), LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAboveConstraint(Object o, Object o1, int i, int i1)
  {
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeAboveConstraint(GraphBase.unwrap(o, Object.class), GraphBase.unwrap(o1, Object.class), i, i1), LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeInSameLayerConstraint(Object o, Object o1)
  {
    // Both identifiers are unwrapped in the order given, so swapping o and o1 swaps the roles the
    // delegate sees.
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeInSameLayerConstraint(GraphBase.unwrap(o, Object.class), GraphBase.unwrap(o1, Object.class)), LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAtTopConstraint(Object o)
  {
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeAtTopConstraint(GraphBase.unwrap(o, Object.class)), LayerConstraint.class);
  }

  public LayerConstraint addPlaceNodeAtBottomConstraint(Object o)
  {
    return (LayerConstraint) GraphBase.wrap(_delegee.addPlaceNodeAtBottomConstraint(GraphBase.unwrap(o, Object.class)), LayerConstraint.class);
  }

  public void removeConstraints(Object o)
  {
    // The identifier is unwrapped the same way as in the add methods before the delegate removes
    // its constraints.
    _delegee.removeConstraints(GraphBase.unwrap(o, Object.class));
  }
}
