/*
 * Holds an index and the table entry Indexer.assignFor returns for an edge, and passes that entry
 * back through indexer.flush.
 */
package app.layout.sweep;

class Slot {
    private final Indexer indexer;
    private double weight;
    private final int index;
    private app.graph.NodeListEntry table;

    private Slot(app.graph.Edge2 e, Indexer indexer, int index) {
        this.indexer = indexer;
        this.index=index;
        table = indexer.assignFor(e);
    }

    private void flushTable() {
        indexer.flush(table);
    }
}
