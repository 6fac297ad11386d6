package app.tree.view;

/**
 * The marker type of a package-only constructor of TreeEventDispatcher.
 */
final class CtorMarker {
  /**
   * Private and never called, so no instance exists; only the type is used.
   */
  private CtorMarker() {
  }
}
