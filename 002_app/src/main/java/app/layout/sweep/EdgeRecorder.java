/*
 * Turns each visited pair of chain entries into a dependency-graph edge between their graph nodes.
 * Pairs whose entries map to the same node are skipped, so no self-loop is added.
 */
package app.layout.sweep;

class EdgeRecorder implements app.chain.PairVisitor {
    private final app.graph.Graph dependencyGraph;

    EdgeRecorder(app.graph.Graph graph) {
        this.dependencyGraph = graph;
    }

    public void visit(Object source, Object target) {
        ChainEntry sourceEntry = (ChainEntry) source;
        ChainEntry targetEntry = (ChainEntry) target;

        if (sourceEntry.getTargetNode() != targetEntry.getTargetNode()) {
            dependencyGraph.addEdge(sourceEntry.getTargetNode(),
                                  targetEntry.getTargetNode());
        }
    }
}
