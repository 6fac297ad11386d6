package app.graph;

/**
 * Runs after a popup closed: the controller no longer waits for it.
 */
class PopupCleanup implements Runnable {
  private final PopupCloseListener listener;

  PopupCleanup(PopupCloseListener listener) {
    this.listener = listener;
  }

  public void run() {
    PopupController controller = PopupCloseListener.getController(listener);
    // Clears only when no later task has replaced this one.
    if (PopupController.getPendingTask(controller) == this) {
      PopupController.setPendingTask(controller, null);
    }
  }
}
