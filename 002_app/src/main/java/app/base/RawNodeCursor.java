package app.base;

/**
 * A cursor over nodes (graph.base.NodeIterator).
 */
public interface RawNodeCursor extends graph.base.Cursor {
}
