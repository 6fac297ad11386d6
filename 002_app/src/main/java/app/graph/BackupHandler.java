package app.graph;

import app.base.RawEdgeCursor;
import app.base.RawNodeCursor;

/**
 * Keeps copies of realizers before they change.
 */
public interface BackupHandler {
  /**
   * Called before the edges' realizers change, so the copies keep the old state.
   */
  void backupRealizers(RealizerProvider graph, RawEdgeCursor edges);

  void backupRealizers(RealizerProvider graph, RawNodeCursor nodes);
}
