package l.k;

/**
 * The shape of a node.
 */
public interface n {
  P l();
}
