package app.base;

/**
 * A cursor over edges (graph.base.EdgeIterator).
 */
public interface RawEdgeCursor extends graph.base.Cursor {
}
