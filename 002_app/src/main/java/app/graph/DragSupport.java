package app.graph;

/**
 * Drag-and-drop out of a graph view: the transfer under way, if any.
 */
public class DragSupport {
  private Object currentTransfer;

  /**
   * Static, so only this package sets the transfer under way.
   */
  static void setCurrentTransfer(DragSupport support, Object transfer) {
    support.currentTransfer = transfer;
  }
}
