package app.ui.options;

/**
 * The marker type of a package-only constructor of NumberFieldUpdater.
 */
final class NumberUpdaterAccess {
  /**
   * Private constructor, so no instance exists outside this class.
   */
  private NumberUpdaterAccess() {
  }
}
