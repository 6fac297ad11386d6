package app.chain;

/**
 * A node of a chain: its key, and whether it takes part.
 */
public interface ChainNode {
  Key getKey();

  /**
   * Inactive nodes do not take part in the chain.
   */
  boolean isActive();
}
