package app.ui.options;

import javax.swing.JPopupMenu;

/**
 * Told by a colour picker when a colour is picked or the picker opens again.
 */
interface ColorEditorHook {
  void selectAndCloseObject(JPopupMenu popup, Object value);

  /**
   * Called when the picker opens again.
   */
  void reset();
}
