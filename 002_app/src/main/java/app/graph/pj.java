package app.graph;

/**
 * The styler slot of a generic realizer's configuration: it styles realizers given the
 * configuration.
 */
public interface pj {
  /**
   * Called for each realizer to apply the configuration's styling.
   */
  void apply(GenericNodeRealizer realizer);
}
