package layout;

/**
 * A port constraint: the side of the node (0 any, 1 north, 2 south, 3 east, 4 west) and whether
 * the port is fixed.
 */
public final class cY {
  private final byte side;
  private final boolean strong;

  private cY(byte side, boolean strong) {
    this.side = side;
    this.strong = strong;
  }

  /**
   * Each call builds a new instance, and side is stored unchecked, so values outside 0 to 4 pass
   * through.
   */
  public static cY l(byte side, boolean strong) {
    return new cY(side, strong);
  }

  public byte l() {
    return side;
  }

  public boolean T() {
    return strong;
  }
}
