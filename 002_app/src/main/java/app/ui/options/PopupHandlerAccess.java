package app.ui.options;

/**
 * The marker type of a package-only constructor of PopupFocusHandler.
 */
final class PopupHandlerAccess {
  /**
   * Private constructor, so no instance exists outside this class.
   */
  private PopupHandlerAccess() {
  }
}
