package app.ui.options;

/**
 * The marker type of a package-only constructor of CrosshairIcon.
 */
final class IconHost {
  /**
   * No instance can be made outside this class.
   */
  private IconHost() {
  }
}
