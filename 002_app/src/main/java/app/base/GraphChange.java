package app.base;

/**
 * A change of a graph: its kind and the node or edge concerned.
 */
public class GraphChange {
  /**
   * Kinds 4, 5 and 7 to 11 are not named here, and the constructor accepts any byte.
   */
  public static final byte NODE_CREATED = 0;
  public static final byte NODE_REMOVED = 1;
  public static final byte EDGE_CREATED = 2;
  public static final byte EDGE_REMOVED = 3;
  public static final byte SELECTION_CHANGED = 6;
  public static final byte PRE_EVENT = 12;
  public static final byte POST_EVENT = 13;
  private final Graph graph;
  private final byte kind;
  private final Object object;

  /**
   * The type of object depends on kind and is not checked.
   */
  public GraphChange(Graph graph, byte kind, Object object) {
    this.graph = graph;
    this.kind = kind;
    this.object = object;
  }

  public Graph getGraph() {
    return graph;
  }

  public byte getKind() {
    return kind;
  }

  public Object getObject() {
    return object;
  }
}
