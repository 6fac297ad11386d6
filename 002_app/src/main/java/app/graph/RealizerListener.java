package app.graph;

/**
 * Told when a realizer starts and stops being morphed.
 */
public interface RealizerListener {
  void started(Coordinates realizer);

  /**
   * Follows started for the same realizer once the morph stops.
   */
  void ended(Coordinates realizer);
}
