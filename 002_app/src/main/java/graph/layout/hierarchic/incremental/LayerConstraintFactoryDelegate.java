package graph.layout.hierarchic.incremental;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects layer constraints between node ids; the memento is the list a layerer reads them from.
 */
public class LayerConstraintFactoryDelegate
{
  private final List<LayerConstraintDelegate> constraints = new ArrayList<>();

  /**
   * The list itself, not a copy, so constraints added after a layerer was built from it still
   * reach that layerer.
   */
  public Object getMemento()
  {
    return constraints;
  }

  public void dispose()
  {
    constraints.clear();
  }

  /**
   * Defaults are a minimum gap of 1 layer and a weight of 1.
   */
  public LayerConstraintDelegate addPlaceNodeBelowConstraint(Object ref, Object node)
  {
    return addPlaceNodeBelowConstraint(ref, node, 1);
  }

  public LayerConstraintDelegate addPlaceNodeBelowConstraint(Object ref, Object node, int minGap)
  {
    return addPlaceNodeBelowConstraint(ref, node, minGap, 1);
  }

  public LayerConstraintDelegate addPlaceNodeBelowConstraint(Object ref, Object node, int minGap, int weight)
  {
    return add(new LayerConstraintDelegate(ref, node, minGap, weight));
  }

  public LayerConstraintDelegate addPlaceNodeAboveConstraint(Object ref, Object node)
  {
    return addPlaceNodeAboveConstraint(ref, node, 1);
  }

  public LayerConstraintDelegate addPlaceNodeAboveConstraint(Object ref, Object node, int minGap)
  {
    return addPlaceNodeAboveConstraint(ref, node, minGap, 1);
  }

  public LayerConstraintDelegate addPlaceNodeAboveConstraint(Object ref, Object node, int minGap, int weight)
  {
    // Placing node above ref is the same as placing ref below node, so the two arguments swap
    // places.
    return add(new LayerConstraintDelegate(node, ref, minGap, weight));
  }

  public LayerConstraintDelegate addPlaceNodeInSameLayerConstraint(Object ref, Object node)
  {
    // A gap of 0 in both directions means each node must lie at least as low as the other, which
    // forces one layer; only the second constraint is returned.
    add(new LayerConstraintDelegate(node, ref, 0, 1));
    return add(new LayerConstraintDelegate(ref, node, 0, 1));
  }

  public LayerConstraintDelegate addPlaceNodeAtTopConstraint(Object node)
  {
    // There is no reference node; the gap carries the TOP marker, which the layerer reads instead
    // of a distance.
    return add(new LayerConstraintDelegate(null, node, LayerConstraintDelegate.TOP, 1));
  }

  public LayerConstraintDelegate addPlaceNodeAtBottomConstraint(Object node)
  {
    return add(new LayerConstraintDelegate(null, node, LayerConstraintDelegate.BOTTOM, 1));
  }

  /**
   * Drops every constraint that names the node.
   */
  public void removeConstraints(Object node)
  {
    // The node must not be null; TOP and BOTTOM constraints have a null ref, which never matches.
    constraints.removeIf(c -> node.equals(c.node) || node.equals(c.ref));
  }

  private LayerConstraintDelegate add(LayerConstraintDelegate c)
  {
    constraints.add(c);
    return c;
  }
}
