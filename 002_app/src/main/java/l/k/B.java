package l.k;

/**
 * Something with bounds.
 */
public interface B {
  /**
   * l gives the bounds as a P.
   */
  P l();
}
