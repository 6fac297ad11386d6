package app.tree.view;

/**
 * A tree of graphs: each group node of a graph holds a child graph.
 */
public class GraphTree {
  /** The obfuscator's flag: false, so the tree's helpers take their real paths. */
  public static boolean FLAG;
}
