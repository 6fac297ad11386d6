package app.graph;

/**
 * Shows popup menus of a view; the task that cleans up after a closed popup runs later.
 */
public class PopupController {
  /**
   * Null when no cleanup is waiting to run.
   */
  private Runnable pendingTask;

  static void setPendingTask(PopupController controller, Runnable task) {
    controller.pendingTask = task;
  }

  static Runnable getPendingTask(PopupController controller) {
    return controller.pendingTask;
  }
}
