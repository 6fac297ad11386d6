package layout.N;

/**
 * Told when a multi-page layout is done.
 */
public interface m {
  /**
   * Called with all pages of the finished layout.
   */
  void l(c_2 layout);
}
