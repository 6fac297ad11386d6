/*
 * Pairs a chain node with a graph node. Key and activity queries go to the chain node, so the pair
 * can serve wherever a keyed element is expected.
 */
package app.layout.sweep;

class ChainEntry implements app.chain.Keyed {
    private final app.chain.ChainNode source;
    private final app.graph.RawNode node;

    ChainEntry(app.chain.ChainNode source, app.graph.RawNode node) {
        this.source = source;
        this.node = node;
    }

    public app.chain.Key getKey() {
        return source.getKey();
    }

    public boolean isActive() {
        return source.isActive();
    }

    public app.chain.ChainNode getSourceNode() {
        return source;
    }

    public app.graph.RawNode getTargetNode() {
        return node;
    }
}
