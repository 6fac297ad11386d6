package graphlib;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge2;
import graph.base.RawNode;
import graphlib.geom.LabelBounds;
import graphlib.geom.Rect;
import graphlib.geom.Size;
import graphlib.util.DataProviders;
import layout.ComponentLayouter;
import layout.EdgeLayout;
import layout.LabelLayoutFactory;
import layout.LabelParameter;
import layout.LayoutGraph;
import layout.MultiStageLayouter;
import layout.NodeLayout;
import layout.OrientedLayouter;
import org.junit.jupiter.api.Test;

/**
 * The layout stages of the layout package.
 */
class LayoutStagesTest {
  /** Puts the nodes in a column, 50 apart. */
  static class Column extends MultiStageLayouter {
    protected void layoutCore(LayoutGraph graph) {
      for (RawNode node : graph.nodes()) {
        // Before orientation is applied, the nodes get y values of 0, 50 and 100 at x 0.
        graph.getNodeLayout(node).setLocation(0, 50 * node.index());
      }
    }

    protected boolean isCoreLayoutable(LayoutGraph graph) {
      return true;
    }
  }

  private static LayoutGraph chain(int n) {
    LayoutGraph g = new LayoutGraph();
    for (int i = 0; i < n; i++) {
      g.createNode();
      if (i > 0) {
        g.createEdge(g.nodes()[i - 1], g.nodes()[i]);
      }
    }
    return g;
  }

  @Test
  void multiStagePipelineTurnsTheCoreLayout() {
    LayoutGraph g = chain(3);
    Edge2 loop = g.createEdge(g.nodes()[1], g.nodes()[1]);
    Column layouter = new Column();
    // Orientation 1 swaps the axes: the column becomes x values of 0, 50 and 100 at y 0.
    layouter.setOrientation((byte) 1);
    layouter.doLayout(g);
    for (int i = 0; i < 3; i++) {
      assertEquals(50.0 * i, g.getNodeLayout(g.nodes()[i]).getX());
      assertEquals(0.0, g.getNodeLayout(g.nodes()[i]).getY());
    }
    // The self-loop on the middle node survives the pipeline and is routed with three points.
    assertEquals(3, g.getEdgeLayout(loop).pointCount());
    // The size check leaves no data provider behind on the graph.
    assertNull(g.getDataProvider("y.layout.CANONIC_MULTI_STAGE_LAYOUTER_NODE_SIZE_CHECKED_DPKEY"));
  }

  @Test
  void multiStagePipelineRejectsEmptyNodes() {
    LayoutGraph g = chain(2);
    // A zero width makes canLayout false and doLayout throw.
    g.getNodeLayout(g.nodes()[0]).setSize(0, 10);
    assertFalse(new Column().canLayout(g));
    assertThrows(IllegalArgumentException.class, () -> new Column().doLayout(g));
    // Orientation 4 is refused at once, not at layout time.
    assertThrows(IllegalArgumentException.class, () -> new Column().setOrientation((byte) 4));
  }

  @Test
  void componentLayouterPutsComponentsInARow() {
    LayoutGraph g = chain(2);
    RawNode single = g.createNode();
    g.getNodeLayout(g.nodes()[1]).setLocation(0, 40);
    new ComponentLayouter().layoutGraph(g, null, null);
    // The lone node is placed beside the two-node component, at x 50.
    assertEquals(50.0, g.getNodeLayout(single).getX());
    // The layouter's own provider under the layout key is gone after layout.
    assertNull(g.getDataProvider(g.getLayoutKey()));
  }

  @Test
  void orientedLayouterRoutesUnderItsKeyAndRestoresIt() {
    LayoutGraph g = chain(2);
    g.getNodeLayout(g.nodes()[1]).setLocation(100, 100);
    OrientedLayouter router = new OrientedLayouter();
    // The provider that was there before routing, FALSE, must be back afterwards, even though
    // routing used TRUE.
    g.addDataProvider(router.getKey(), DataProviders.constant(Boolean.FALSE));
    router.layoutWithData(g, null, DataProviders.constant(Boolean.TRUE));
    EdgeLayout route = g.getEdgeLayout(g.edges().next());
    assertEquals(2, route.pointCount());
    assertEquals(65.0, route.getPoint(0).getY());
    assertFalse(g.getDataProvider(router.getKey()).getBool(null));
  }

  @Test
  void edgeLabelModelRoundTrips() {
    LabelLayoutFactory model = new LabelLayoutFactory();
    EdgeLayout edge = new EdgeLayout();
    NodeLayout source = new NodeLayout(0, 0, 30, 30);
    NodeLayout target = new NodeLayout(100, 0, 30, 30);
    LabelBounds label = new LabelBounds(50, 40, 20, 10);
    // Parameters computed from a label's box must place that label back at (50, 40).
    Object params = model.computeLabelParameters(label, edge, source, target);
    Rect placed = model.placeLabel(new Size(20, 10), edge, source, target, params).getBounds();
    assertEquals(50, placed.getX(), 1e-9);
    assertEquals(40, placed.getY(), 1e-9);
    Rect byDefault = model.placeLabel(new Size(20, 10), edge, source, target, null).getBounds();
    // The source's centre x is 15; the default label centre lies 20 further along a 20 degree
    // angle.
    assertEquals(15 + 20 * Math.cos(Math.toRadians(20)), byDefault.getX() + 10, 1e-9);
    assertEquals(Math.toRadians(20), ((LabelParameter) model.createDefaultParams()).angle, 1e-12);
    // A label of zero width yields no parameters.
    assertThrows(IllegalArgumentException.class,
        () -> model.computeLabelParameters(new LabelBounds(0, 0, 0, 10), edge, source, target));
  }
}
