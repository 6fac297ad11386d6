package l.p;

/**
 * The layout graph (layout.LayoutGraph) as the obfuscated core sees it.
 */
public interface l9 {
  l.N.M l_26();

  l.N.W l(Object key);

  void l(Object key, l.N.W provider);

  void l(l.N.M map);

  void l_29(Object key);

  /**
   * R uses this for the bounds of a node.
   */
  l.k.P l_38(Object node);
}
