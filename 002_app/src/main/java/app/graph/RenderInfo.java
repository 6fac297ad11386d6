package app.graph;

/**
 * How an edge figure is drawn (its stroke).
 */
public class RenderInfo {
  final float width;

  /**
   * The width is stored as given; no range is checked here.
   */
  public RenderInfo(float width) {
    this.width = width;
  }
}
