package graph.layout.hierarchic.incremental;

/**
 * One layer constraint: node lies at least gap layers below ref (a negative gap: above; TOP and
 * BOTTOM: at the top or bottom), with a weight and a priority.
 */
public class LayerConstraintDelegate
{
  /**
   * TOP and BOTTOM use the int extremes, so adding to or subtracting from them overflows.
   */
  static final int TOP = Integer.MIN_VALUE;
  static final int BOTTOM = Integer.MAX_VALUE;

  final Object ref;
  final Object node;
  final int gap;
  final int weight;
  /**
   * priority starts at 0 until setPriority is called.
   */
  private int priority;

  LayerConstraintDelegate(Object ref, Object node, int gap, int weight)
  {
    this.ref = ref;
    this.node = node;
    this.gap = gap;
    this.weight = weight;
  }

  public int getPriority()
  {
    return priority;
  }

  public void setPriority(int priority)
  {
    this.priority = priority;
  }
}
