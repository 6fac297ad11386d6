package app.chain;

/**
 * Something with a chain key.
 */
public interface Keyed {
  /**
   * The key this entry is ordered by in a chain.
   */
  Key getKey();
}
