package l.geom;

/**
 * How the ends of edges spread along a node side: the share of the side used and the gap to
 * keep from its corners.
 */
public final class Span {
  /**
   * Uses the whole side and keeps no gap from the corners.
   */
  public static final Span DEFAULT = new Span(1, 0);
  private final double share;
  private final double gap;

  public Span(double share, double gap) {
    this.share = share;
    this.gap = gap;
  }

  public double getShare() {
    return share;
  }

  public double getGap() {
    return gap;
  }
}
