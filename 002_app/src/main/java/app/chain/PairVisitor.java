package app.chain;

/**
 * Visits ordered pairs of entries.
 */
public interface PairVisitor {
  /**
   * first comes before second in the order of the pair.
   */
  void visit(Object first, Object second);
}
