package app.ui.options;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Tells a picker that its popup opens.
 */
class PopupStateListener implements PopupMenuListener {
  private final ColorPicker picker;

  PopupStateListener(ColorPicker picker) {
    this.picker = picker;
  }

  /**
   * Fires before the popup shows; closing and cancelling are ignored, so the picker learns only of
   * opening.
   */
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    picker.onOpened();
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }
}
