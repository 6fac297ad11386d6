package layout;

/**
 * A direction, ordered by its rank: T east, N south, c west, v north.
 */
public final class Tf {
  public static final Tf T = new Tf(0);
  public static final Tf N = new Tf(1);
  public static final Tf c = new Tf(2);
  public static final Tf v = new Tf(3);

  private final int rank;

  /**
   * Private constructor: only these four exist, so == compares them.
   */
  private Tf(int rank) {
    this.rank = rank;
  }

  public int l_5() {
    return rank;
  }
}
