package layout.N;

import java.util.List;

/**
 * The result of a multi-page layout: its pages.
 */
public class c_2 {
  private final List<V> pages;

  /**
   * Keeps the given list itself.
   */
  public c_2(List<V> pages) {
    this.pages = pages;
  }

  public List<V> getPages() {
    return pages;
  }
}
