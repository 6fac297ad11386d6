package layout;

public interface Layouter {
  /**
   * Whether doLayout can handle the graph.
   */
  boolean canLayout(LayoutGraph graph);

  void doLayout(LayoutGraph graph);
}
