package layout;

/**
 * A stage that runs its core layouter, if it has one, between its own steps.
 */
public abstract class AbstractLayoutStage implements LayoutStage {
  private Layouter core;

  public void setCoreLayouter(Layouter core) {
    this.core = core;
  }

  public boolean canLayout(LayoutGraph graph) {
    // Without a core the stage accepts any graph; otherwise the core decides.
    return core == null || core.canLayout(graph);
  }

  /**
   * Does nothing when there is no core.
   */
  protected void doLayoutCore(LayoutGraph graph) {
    if (core != null) {
      core.doLayout(graph);
    }
  }
}
