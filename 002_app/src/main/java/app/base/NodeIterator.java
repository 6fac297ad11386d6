package app.base;

/**
 * A two-way cursor over nodes: ok/node/next/prev/toLast, or valid/current/moveNext.
 */
public interface NodeIterator {
  boolean ok();

  RawNode node();

  void next();

  void prev();

  void toLast();

  /**
   * These forward to ok, node and next, so both naming styles move the same cursor.
   */
  default boolean valid() {
    return ok();
  }

  default RawNode current() {
    return node();
  }

  default void moveNext() {
    next();
  }

  /** A cursor over the given nodes, at the first. */
  static NodeIterator over(RawNode[] all) {
    return new NodeIterator() {
      // Starts at 0; prev can take it below 0, which makes ok() false.
      int i;

      public boolean ok() {
        return i >= 0 && i < all.length;
      }

      public RawNode node() {
        return all[i];
      }

      public void next() {
        i++;
      }

      public void prev() {
        i--;
      }

      public void toLast() {
        // With an empty array this sets i to -1, so ok() is false.
        i = all.length - 1;
      }
    };
  }
}
