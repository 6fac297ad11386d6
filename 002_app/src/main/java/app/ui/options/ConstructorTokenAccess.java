package app.ui.options;

/**
 * The marker type of a package-only constructor of ConstructorToken.
 */
final class ConstructorTokenAccess {
  /**
   * No instance can be made outside this class.
   */
  private ConstructorTokenAccess() {
  }
}
