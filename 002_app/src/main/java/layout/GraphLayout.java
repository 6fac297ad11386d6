package layout;

/**
 * Gives the node box or edge route of an element.
 */
public interface GraphLayout {
  NodeLayout getNodeLayout(Object node);

  EdgeLayout getEdgeLayout(Object edge);
}
