package graphlib.example;

import app.graph.RealizerProvider;
import app.ui.options.BooleanOptionItem;
import app.ui.options.ClassRegistry;
import app.ui.options.IntegerOptionItem;
import app.ui.options.OptionItem;
import app.ui.options.OptionSection;
import app.ui.options.PropertyLookup;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.labeling.GreedyMISLabelingImpl;
import com.intellij.openapi.graph.impl.util.pq.BHeapDoubleNodePQImpl;
import com.intellij.openapi.graph.layout.labeling.AbstractLabelingAlgorithm;
import com.intellij.openapi.graph.util.pq.BHeapDoubleNodePQ;
import com.intellij.openapi.graph.view.Graph2D;
import core.util.pq.BHeapDoubleNodeHeap;
import java.awt.GraphicsEnvironment;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import layout.PlacedLabel;

/**
 * The library from a caller's side: a small graph built through the API wrappers, its nodes
 * taken nearest to the origin first from a priority queue, and their labels placed by the
 * greedy labeling stage. Then a small option set is shown in the property-sheet table (in a window
 * when there is a display).
 */
public final class GraphExample {
  public static void main(String[] args) {
    // The graph is reached through its API wrapper, backed by a RealizerProvider.
    Graph2D graph = (Graph2D) GraphBase.wrap(new RealizerProvider(), Graph2D.class);
    // If these coordinates are the centers, the distances from (0, 0) are about 102.0, 28.3, 92.2
    // and 72.8, giving the order origin, near, middle, far.
    Node[] nodes = {
        graph.createNode(100, 20, "far"), graph.createNode(20, 20, "origin"),
        graph.createNode(60, 70, "middle"), graph.createNode(20, 70, "near")};
    graph.createEdge(nodes[1], nodes[0]);
    graph.createEdge(nodes[1], nodes[3]);
    graph.createEdge(nodes[3], nodes[2]);
    graph.createEdge(nodes[2], nodes[0]);
    System.out.println(nodes.length + " nodes, box " + graph.getBoundingBox());

    // The priority is the Euclidean distance of the node's center from the origin, and the lowest
    // comes out first.
    BHeapDoubleNodePQ queue = new BHeapDoubleNodePQImpl(new BHeapDoubleNodeHeap());
    for (Node node : nodes) {
      queue.add(node, Math.hypot(graph.getCenterX(node), graph.getCenterY(node)));
    }
    StringBuilder order = new StringBuilder("nearest first:");
    // removeMin empties the queue one node at a time, so the loop ends once every node has been
    // printed.
    while (!queue.isEmpty()) {
      order.append(' ').append(graph.getLabelText(queue.removeMin()));
    }
    System.out.println(order);

    AbstractLabelingAlgorithm labeling = new GreedyMISLabelingImpl(new l.p.c.J());
    labeling.setRemoveNodeOverlaps(true);
    labeling.doLayout(graph);
    for (Node node : nodes) {
      // Index 0 requires every node to have at least one label after the labeling. Unwrapping to
      // PlacedLabel gives access to its text and box.
      PlacedLabel label = (PlacedLabel) GraphBase.unwrap(graph.getLabelLayout(node)[0], PlacedLabel.class);
      System.out.println("label " + label.getText() + " at " + label.getBox());
    }
  
    OptionSection section = new OptionSection("Layout");
    section.add(new IntegerOptionItem("spacing", Integer.valueOf(20)));
    section.add(new BooleanOptionItem("orthogonal", Boolean.TRUE));
    PropertyLookup options = new PropertyLookup();
    options.addGroup(section);
    JComponent sheet = new ClassRegistry(null).getEditor(options).getComponent();
    // Relies on the editor's layout: its first child is a split pane whose top holds a scroll pane
    // around the table. Any other layout fails with ClassCastException.
    JScrollPane rows = (JScrollPane) ((JSplitPane) sheet.getComponent(0)).getTopComponent();
    JTable table = (JTable) rows.getViewport().getView();
    System.out.println("property sheet: " + table.getRowCount() + " rows");
    for (int i = 0; i < section.getItemCount(); i++) {
      OptionItem item = section.getItem(i);
      System.out.println("  " + item.getName() + " = " + item.getValue2());
    }
    // Creating a JFrame without a display throws HeadlessException, so the example still prints
    // its output in a headless run.
    if (!GraphicsEnvironment.isHeadless()) {
      JFrame frame = new JFrame("Options");
      // Closing disposes the window, so the JVM can exit once no other windows or non-daemon
      // threads remain.
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.add(sheet);
      frame.pack();
      frame.setVisible(true);
    }
  }
}
