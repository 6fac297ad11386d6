package graphlib.example;

import app.graph.RealizerProvider;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.labeling.GreedyMISLabelingImpl;
import com.intellij.openapi.graph.impl.util.pq.BHeapDoubleNodePQImpl;
import com.intellij.openapi.graph.layout.labeling.AbstractLabelingAlgorithm;
import com.intellij.openapi.graph.util.pq.BHeapDoubleNodePQ;
import com.intellij.openapi.graph.view.Graph2D;
import core.util.pq.BHeapDoubleNodeHeap;
import layout.PlacedLabel;

/**
 * The library from a caller's side: a small graph built through the API wrappers, its nodes
 * taken nearest to the origin first from a priority queue, and their labels placed by the
 * greedy labeling stage.
 */
public final class GraphExample {
  public static void main(String[] args) {
    Graph2D graph = (Graph2D) GraphBase.wrap(new RealizerProvider(), Graph2D.class);
    Node[] nodes = {
        graph.createNode(100, 20, "far"), graph.createNode(20, 20, "origin"),
        graph.createNode(60, 70, "middle"), graph.createNode(20, 70, "near")};
    graph.createEdge(nodes[1], nodes[0]);
    graph.createEdge(nodes[1], nodes[3]);
    graph.createEdge(nodes[3], nodes[2]);
    graph.createEdge(nodes[2], nodes[0]);
    System.out.println(nodes.length + " nodes, box " + graph.getBoundingBox());

    BHeapDoubleNodePQ queue = new BHeapDoubleNodePQImpl(new BHeapDoubleNodeHeap());
    for (Node node : nodes) {
      queue.add(node, Math.hypot(graph.getCenterX(node), graph.getCenterY(node)));
    }
    StringBuilder order = new StringBuilder("nearest first:");
    while (!queue.isEmpty()) {
      order.append(' ').append(graph.getLabelText(queue.removeMin()));
    }
    System.out.println(order);

    AbstractLabelingAlgorithm labeling = new GreedyMISLabelingImpl(new l.p.c.J());
    labeling.setRemoveNodeOverlaps(true);
    labeling.doLayout(graph);
    for (Node node : nodes) {
      PlacedLabel label = (PlacedLabel) GraphBase.unwrap(graph.getLabelLayout(node)[0], PlacedLabel.class);
      System.out.println("label " + label.getText() + " at " + label.getBox());
    }
  }
}
