package layout;

import graphlib.geom.Rect;

/**
 * A place a label may take: its box, and whether it lies inside the label's node.
 */
public class c0 {
  private final PlacedLabel label;
  private final Rect box;
  private final boolean internal;
  private final double profit;

  /**
   * Stores all four values as given, without checks, so a null label or box is kept and handed
   * back by the getters.
   */
  public c0(PlacedLabel label, Rect box, boolean internal, double profit) {
    this.label = label;
    this.box = box;
    this.internal = internal;
    this.profit = profit;
  }

  public PlacedLabel getLabel() {
    return label;
  }

  public Rect getBox() {
    return box;
  }

  public boolean isInternal() {
    return internal;
  }

  /**
   * The candidate's own profit, the one used when no profit model is set.
   */
  public double getProfit() {
    return profit;
  }
}
