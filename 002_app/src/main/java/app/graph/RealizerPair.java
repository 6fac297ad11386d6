package app.graph;

/**
 * Simple struct that pairs a realizer with associated information that
 * should be rendered with this realizer.
 */
final class RealizerPair {
  private final EdgeFigure realizer;
  private final RenderInfo info;

  /**
   * Both references are stored as given without null checks, and the pair never changes
   * afterwards.
   */
  public RealizerPair(final EdgeFigure realizer, final RenderInfo info) {
    this.realizer = realizer;
    this.info = info;
  }

  /**
   * @return the main realizer of this pair
   */
  public EdgeFigure getRealizer() {
    return this.realizer;
  }

  /**
   * @return the information associated with this realizer
   */
  public RenderInfo getInfo() {
    return this.info;
  }
}
