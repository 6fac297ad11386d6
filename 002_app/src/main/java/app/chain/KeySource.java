package app.chain;

/**
 * Hands out the current key.
 */
public interface KeySource {
  /**
   * The key current at the time of the call.
   */
  Key getKey();
}
