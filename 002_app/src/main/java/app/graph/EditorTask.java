package app.graph;

/**
 * An editing task of a view, with the edge handle it is moving, if any.
 */
public class EditorTask {
  /** An edge handle being moved; finishing it drops it where it is. */
  public interface EdgeHandle {
    boolean isPending();

    void finish();
  }

  private EdgeHandle edgeHandle;

  static EdgeHandle getEdgeHandle(EditorTask task) {
    return task.edgeHandle;
  }

  /**
   * Static, so only this package sets the handle; it replaces any earlier one.
   */
  static void setEdgeHandle(EditorTask task, EdgeHandle handle) {
    task.edgeHandle = handle;
  }
}
