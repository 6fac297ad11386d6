package layout;

/**
 * A layouter that runs around a core layouter.
 */
public interface LayoutStage extends Layouter {
  /**
   * The layouter this stage runs around.
   */
  void setCoreLayouter(Layouter core);
}
