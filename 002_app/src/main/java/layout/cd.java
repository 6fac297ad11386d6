package layout;

/**
 * A layouter of the obfuscated core.
 */
public interface cd {
  /**
   * Returns nothing, so any result has to be written into the given graph.
   */
  void doLayout(l.p.l9 graph);
}
