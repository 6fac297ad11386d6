package app.layout;

/**
 * Keys of the layout graph's data: the alignment of each edge's ports (a Byte) and the padding
 * of each node's sides (a Number).
 */
public final class LayoutKeys {
  /**
   * Each key is a distinct string named after its own field, so the two never collide.
   */
  public static final Object ALIGNMENTS = "app.layout.LayoutKeys.ALIGNMENTS";
  public static final Object PADDINGS = "app.layout.LayoutKeys.PADDINGS";

  private LayoutKeys() {
  }
}
