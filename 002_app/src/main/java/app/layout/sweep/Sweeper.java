package app.layout.sweep;

import layout.LayoutGraph;

/**
 * Lays out the edges of a layout graph with the constraint layout: all edges (mode 0), the
 * edges marked under the edge selection key (2), or those with an end marked under the node
 * selection key (4); each edge's settings stand under STATE_KEY, else the default state.
 */
public class Sweeper implements layout.Layouter {
  public static final Object STATE_KEY = "app.layout.sweep.Sweeper.STATE_KEY";
  public static final Object EDGE_SELECTION_KEY = "app.layout.sweep.Sweeper.EDGE_SELECTION_KEY";
  public static final Object NODE_SELECTION_KEY = "app.layout.sweep.Sweeper.NODE_SELECTION_KEY";
  private final int mode;
  private final boolean edgeLayout;
  private final boolean nodeLayout;
  /**
   * Used for edges with no state under STATE_KEY: no size, margin 10, weight 1, not fixed,
   * movable, both alignments 0.
   */
  private final SweepState defaultState = new SweepState(0, 0, 0, 10, 1, false, true, (byte) 0, (byte) 0);

  /**
   * mode is stored as given, and nothing here checks it against the known values.
   */
  public Sweeper(int mode, boolean edgeLayout, boolean nodeLayout) {
    this.mode = mode;
    this.edgeLayout = edgeLayout;
    this.nodeLayout = nodeLayout;
  }

  static int getMode(Sweeper sweeper) {
    return sweeper.mode;
  }

  Object getEdgeSelectionKey() {
    return EDGE_SELECTION_KEY;
  }

  Object getNodeSelectionKey() {
    return NODE_SELECTION_KEY;
  }

  boolean isEdgeLayoutEnabled() {
    return edgeLayout;
  }

  boolean isNodeLayoutEnabled() {
    return nodeLayout;
  }

  SweepState getDefaultState() {
    return defaultState;
  }

  public boolean canLayout(LayoutGraph graph) {
    return true;
  }

  public void doLayout(LayoutGraph graph) {
    // A new ConstraintLayout is made for every run.
    new ConstraintLayout(this, graph).doLayout(graph);
  }
}
