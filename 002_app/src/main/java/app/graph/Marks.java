package app.graph;

import java.util.ArrayList;

/**
 * A list of graph elements.
 */
public class Marks extends ArrayList {
  public Marks() {
  }

  /**
   * The copy is shallow; both lists share the same elements.
   */
  public Marks(Marks other) {
    super(other);
  }
}
