package com.intellij.openapi.graph.layout.hierarchic.incremental;

public interface LayerConstraintFactory
{
  /**
   * The memento is typed Object, so the caller must know its actual type.
   */
  Object getMemento();

  void dispose();

  LayerConstraint addPlaceNodeBelowConstraint(Object o, Object o1);

  /**
   * This overload adds one trailing int to the two-argument form; the four-argument form adds
   * another.
   */
  LayerConstraint addPlaceNodeBelowConstraint(Object o, Object o1, int i);

  LayerConstraint addPlaceNodeBelowConstraint(Object o, Object o1, int i, int i1);

  LayerConstraint addPlaceNodeAboveConstraint(Object o, Object o1);

  /**
   * This overload adds one trailing int to the two-argument form; the four-argument form adds
   * another.
   */
  LayerConstraint addPlaceNodeAboveConstraint(Object o, Object o1, int i);

  LayerConstraint addPlaceNodeAboveConstraint(Object o, Object o1, int i, int i1);

  LayerConstraint addPlaceNodeInSameLayerConstraint(Object o, Object o1);

  LayerConstraint addPlaceNodeAtTopConstraint(Object o);

  LayerConstraint addPlaceNodeAtBottomConstraint(Object o);

  void removeConstraints(Object o);
}
