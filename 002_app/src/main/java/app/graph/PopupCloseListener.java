/*
 * Schedules a cleanup task on the event thread when a popup menu closes. On closing, the listener
 * removes itself from the menu, stores a new PopupCleanup as the controller's pending task and
 * queues it with invokeLater. When the menu becomes visible, the pending task is cleared.
 */
package app.graph;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupCloseListener implements PopupMenuListener {

    private final PopupController controller;

    PopupCloseListener(final PopupController controller) {
        this.controller = controller;
    }

    public void popupMenuCanceled(final PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
        PopupController.setPendingTask(controller, null);
    }

    public void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
        ((JPopupMenu) e.getSource()).removePopupMenuListener(this);
        PopupController.setPendingTask(controller, new PopupCleanup(this));
        SwingUtilities.invokeLater(PopupController.getPendingTask(controller));
    }

    static PopupController getController(final PopupCloseListener listener) {
        return listener.controller;
    }

}
