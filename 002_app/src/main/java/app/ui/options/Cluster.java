package app.ui.options;

import javax.swing.JPopupMenu;

/**
 * A colour picker's listener that takes the picked colour as a popup result.
 */
interface Cluster extends ColorEditorHook {
  void onPopupResult(JPopupMenu menu, Object value);

  void onEditCancelled();

  /**
   * Forwards to onPopupResult, so implementors handle only that.
   */
  default void selectAndCloseObject(JPopupMenu popup, Object value) {
    onPopupResult(popup, value);
  }
}
