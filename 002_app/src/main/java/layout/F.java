package layout;

/**
 * A profit model: how much placing a label at a candidate is worth, from 0 to 1.
 */
public interface F {
  /**
   * Should return a value from 0 to 1.
   */
  double getProfit(c0 candidate);
}
