package layout;

/**
 * The innermost layouter of a stage chain: the multi-stage layouter's own core layout.
 */
class CoreLayoutDelegate implements Layouter {
  /**
   * Both calls go straight to the owner; the delegate keeps no state.
   */
  private final MultiStageLayouter owner;

  CoreLayoutDelegate(MultiStageLayouter owner) {
    this.owner = owner;
  }

  public boolean canLayout(LayoutGraph graph) {
    return owner.isCoreLayoutable(graph);
  }

  public void doLayout(LayoutGraph graph) {
    owner.layoutCore(graph);
  }
}
