package graphlib;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.RealizerProvider;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.layout.hierarchic.incremental.ItemFactoryImpl;
import com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayerConstraintFactoryImpl;
import com.intellij.openapi.graph.impl.layout.hierarchic.incremental.LayererImpl;
import com.intellij.openapi.graph.impl.layout.labeling.GreedyMISLabelingImpl;
import com.intellij.openapi.graph.impl.layout.labeling.SALabelingImpl;
import com.intellij.openapi.graph.impl.layout.multipage.DefaultElementFactoryImpl;
import com.intellij.openapi.graph.impl.layout.multipage.LayoutContextImpl;
import com.intellij.openapi.graph.impl.util.pq.BHeapIntNodePQImpl;
import com.intellij.openapi.graph.impl.util.pq.ListIntNodePQImpl;
import com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl;
import com.intellij.openapi.graph.layout.NodeLabelLayout;
import com.intellij.openapi.graph.layout.hierarchic.incremental.Layers;
import com.intellij.openapi.graph.layout.labeling.AbstractLabelingAlgorithm;
import com.intellij.openapi.graph.layout.multipage.EdgeInfo;
import com.intellij.openapi.graph.layout.multipage.LayoutContext;
import com.intellij.openapi.graph.util.pq.BHeapIntNodePQ;
import com.intellij.openapi.graph.util.pq.ListIntNodePQ;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DSelectionListener;
import com.intellij.openapi.graph.view.LocalViewCreator;
import core.util.pq.BHeapIntNodeHeap;
import core.util.pq.ListIntNodeHeap;
import graph.base.RawNode;
import graph.layout.hierarchic.incremental.ItemFactoryDelegate;
import graph.layout.hierarchic.incremental.LayerConstraintFactoryDelegate;
import graph.layout.hierarchic.incremental.LayererDelegate;
import graph.layout.hierarchic.incremental.LayersDelegate;
import graphlib.geom.Rect;
import java.util.ArrayList;
import java.util.List;
import l.N.H;
import layout.LayoutGraph;
import layout.PlacedLabel;
import org.junit.jupiter.api.Test;

/**
 * The jobs reached through the API wrappers.
 */
class GraphApiTest {
  /**
   * The cast holds only while wrap returns an instance of the requested API type.
   */
  private static Graph2D graph2D(RealizerProvider raw) {
    return (Graph2D) GraphBase.wrap(raw, Graph2D.class);
  }

  private static com.intellij.openapi.graph.layout.LayoutGraph api(LayoutGraph g) {
    return (com.intellij.openapi.graph.layout.LayoutGraph) GraphBase.wrap(g, com.intellij.openapi.graph.layout.LayoutGraph.class);
  }

  @Test
  void priorityQueuesOrderNodes() {
    Graph2D g = graph2D(new RealizerProvider());
    Node a = g.createNode(), b = g.createNode(), c = g.createNode();
    BHeapIntNodePQ pq = new BHeapIntNodePQImpl(new BHeapIntNodeHeap());
    pq.add(a, 5);
    pq.add(b, 3);
    pq.add(c, 7);
    // Lowering c from 7 to 1 puts it ahead of b at 3.
    pq.decreasePriority(c, 1);
    assertSame(c, pq.removeMin());
    // Once c is removed, b's priority of 3 is the least left.
    assertEquals(3, pq.getMinPriority());
    assertSame(b, pq.removeMin());
    ListIntNodePQ list = new ListIntNodePQImpl(new ListIntNodeHeap());
    list.add(a, 2);
    list.add(b, 4);
    // Three increments take a from 2 to 5, above b's 4, so a is popped as the maximum.
    list.incrementPriority(a);
    list.incrementPriority(a);
    list.incrementPriority(a);
    assertSame(a, list.popMaxNode());
    assertSame(b, list.popMinNode());
    assertTrue(list.isEmpty());
  }

  @Test
  void hierarchicHooksLayerAndSplitEdges() {
    LayoutGraph g = new LayoutGraph();
    RawNode a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();
    g.createEdge(a, b);
    g.createEdge(b, c);
    g.createEdge(c, a);
    LayersDelegate layers = new LayersDelegate();
    // The cycle a, b, c gets layers 0, 1 and 2; d has no edges and lands in layer 0.
    new LayererImpl(new LayererDelegate()).assignLayers(api(g), (Layers) GraphBase.wrap(layers, Layers.class), null);
    assertEquals(List.of(0, 1, 2, 0), List.of(layers.layerOf(a).getIndex(), layers.layerOf(b).getIndex(),
        layers.layerOf(c).getIndex(), layers.layerOf(d).getIndex()));
    Edge ac = (Edge) GraphBase.wrap(g.createEdge(a, c), Edge.class);
    // The new edge runs from layer 0 to layer 2, so it splits into two parts and layer 1 gains a
    // second node beside b.
    EdgeList parts = new ItemFactoryImpl(new ItemFactoryDelegate(g, layers)).insertEdge(ac);
    assertEquals(2, ((H) GraphBase.unwrap(parts, H.class)).size());
    assertEquals(2, layers.getLayer(1).getList().size());

    LayerConstraintFactoryDelegate constraints = new LayerConstraintFactoryDelegate();
    // Layers are then assigned from the constraints' memento alone, and the constraint moves d
    // from layer 0 to layer 3.
    new LayerConstraintFactoryImpl(constraints).addPlaceNodeBelowConstraint(a, d, 3);
    LayersDelegate constrained = new LayersDelegate();
    new LayererDelegate(constraints.getMemento()).assignLayers(g, constrained, null);
    assertEquals(3, constrained.layerOf(d).getIndex());
  }

  @Test
  void labelingPlacesLabelsApart() {
    // Both labelers must meet the same checks.
    for (AbstractLabelingAlgorithm labeling : List.of(new GreedyMISLabelingImpl(new l.p.c.J()),
        (AbstractLabelingAlgorithm) new SALabelingImpl(new l.p.c.A()))) {
      LayoutGraph g = new LayoutGraph();
      RawNode a = g.createNode(), b = g.createNode();
      // The check below takes node b's box as (40, 0, 30, 30); with overlap removal on, label a
      // must stay clear of it.
      g.getNodeLayout(b).setLocation(40, 0);
      PlacedLabel la = g.addNodeLabel(a, 30, 10), lb = g.addNodeLabel(b, 30, 10);
      labeling.setRemoveNodeOverlaps(true);
      labeling.doLayout(api(g));
      assertFalse(overlap(la.getBox(), lb.getBox()));
      assertFalse(overlap(la.getBox(), new Rect(40, 0, 30, 30)));
    }
  }

  /**
   * The comparisons are strict, so boxes that only share a side do not count as overlapping.
   */
  private static boolean overlap(Rect p, Rect q) {
    return p.getX() < q.getX() + q.getWidth() && q.getX() < p.getX() + p.getWidth()
        && p.getY() < q.getY() + q.getHeight() && q.getY() < p.getY() + p.getHeight();
  }

  @Test
  void multiPageContextBuildsPageElements() {
    LayoutContext context = new LayoutContextImpl(new layout.N.V(new LayoutGraph(), "pager"));
    Node a = context.createNode("A"), b = context.createNode("B");
    Edge ab = context.createEdge(a, b, "AB");
    DefaultElementFactoryImpl factory = new DefaultElementFactoryImpl(new layout.N.e());
    // The proxy becomes A's page node, while getOriginalNode still returns a.
    Node proxy = factory.createProxyNode(context, "A");
    Edge copy = factory.createProxyEdge(context, proxy, b, "AB", "AB#2");
    assertSame(a, context.getOriginalNode("A"));
    assertSame(proxy, context.getPageNode("A"));
    assertEquals("AB", context.getEdgeInfo(ab).getId());
    EdgeInfo info = context.getEdgeInfo(copy);
    assertEquals("AB#2", info.getId());
    // The copied edge carries its new id and the proxy type, not the original's.
    assertEquals(layout.N.V.PROXY, info.getType());
    NodeLabelLayout label = (NodeLabelLayout) GraphBase.wrap(new layout.T1(null, 10, 10), NodeLabelLayout.class);
    context.addNodeLabel(label, a);
    assertNotNull(context.getNodeLabelInfo(label));
    // Removal reports whether the label was held: true the first time, false once it is gone.
    assertTrue(context.removeNodeLabel(label, a));
    assertFalse(context.removeNodeLabel(label, a));
  }

  @Test
  void viewGraphKeepsRealizersAndSelection() {
    RealizerProvider raw = new RealizerProvider();
    Graph2D g = graph2D(raw);
    Node a = g.createNode(10, 10, "a");
    Node b = g.createNode(100, 50, 40, 20, "bb");
    g.createEdge(a, b);
    assertEquals(10, g.getCenterX(a));
    assertEquals("bb", g.getLabelText(b));
    // The box implies that a spans -5 to 25 on both axes and b spans 100 to 140 by 50 to 70,
    // giving a width of 145 and a height of 75.
    assertEquals(new java.awt.Rectangle(-5, -5, 145, 75), g.getBoundingBox());
    List<Object> events = new ArrayList<>();
    app.graph.SelectionListener listener = events::add;
    g.addGraph2DSelectionListener((Graph2DSelectionListener) GraphBase.wrap(listener, Graph2DSelectionListener.class));
    // The box from (-10, -10) of size 50 covers all of a and none of b.
    g.selectBoxContent(-10, -10, 50, 50);
    assertTrue(g.isSelected(a));
    assertFalse(g.isSelected(b));
    assertFalse(events.isEmpty());
    // Removing the selected node a also removes the edge a-b, which leaves one node and no edges.
    g.removeSelection();
    assertEquals(1, raw.nodeCount());
    assertEquals(0, raw.edgeCount());
  }

  @Test
  void localViewShowsTheNeighbourhood() {
    RealizerProvider model = new RealizerProvider();
    RawNode[] n = {model.createNode(), model.createNode(), model.createNode(), model.createNode()};
    for (int i = 0; i < 3; i++) {
      model.createEdge(n[i], n[i + 1]);
    }
    app.graph.p raw = new app.graph.p(model);
    LocalViewCreator.Neighborhood hood = (LocalViewCreator.Neighborhood) GraphBase.wrap(raw, LocalViewCreator.Neighborhood.class);
    LocalViewCreator.AbstractLocalViewCreator view = (LocalViewCreator.AbstractLocalViewCreator) hood;
    Node b = (Node) GraphBase.wrap(n[1], Node.class);
    // On the chain n0-n1-n2-n3, the focus b shows itself and its two neighbours: three nodes.
    view.addFocusNode(b);
    view.updateViewGraph();
    assertEquals(3, raw.l_4().nodeCount());
    assertSame(b, view.getModelNode(view.getViewNode(b)));
    view.setName("around b");
    assertEquals("around b", ((LocalViewCreatorImpl.NeighborhoodImpl) GraphBase.wrap(raw, LocalViewCreator.Neighborhood.class)).getName());
    // After this, selection drives the view: selecting n3 shows n3 and its one neighbour, two
    // nodes.
    view.addSelectionTrigger();
    model.setSelected((app.base.RawNode) n[3], true);
    assertEquals(2, raw.l_4().nodeCount());
    assertNotNull(raw.c_6(n[2]));
  }

  @Test
  void wrappersPassNullsMapArraysAndRefuseStrangers() {
    // A null passes through wrap and unwrap as null.
    assertNull(GraphBase.wrap(null, Node.class));
    assertNull(GraphBase.unwrap(null, RawNode.class));
    LayoutGraph g = new LayoutGraph();
    RawNode a = g.createNode();
    Node[] wrapped = (Node[]) GraphBase.wrap(new RawNode[] {a}, Node[].class);
    // Wrapping one object again yields the same wrapper, whether it came from an array or on its
    // own.
    assertSame(wrapped[0], GraphBase.wrap(a, Node.class));
    assertSame(a, ((l.N.V[]) GraphBase.unwrap(wrapped, l.N.V[].class))[0]);
    assertEquals(wrapped[0], GraphBase.wrap(a, Node.class));
    H one = new H(), other = new H();
    // Unwrapping returns the very object that was wrapped, for each of two distinct lists.
    assertSame(other, GraphBase.unwrap(GraphBase.wrap(other, EdgeList.class), H.class));
    assertSame(one, GraphBase.unwrap(GraphBase.wrap(one, EdgeList.class), H.class));
    // An object with no mapping is refused with ClassCastException; a wrapper over a plain object
    // throws on an API call.
    assertThrows(ClassCastException.class, () -> GraphBase.unwrap(new Object(), RawNode.class));
    assertThrows(UnsupportedOperationException.class, () -> ((EdgeInfo) GraphBase.wrap(new Object(), EdgeInfo.class)).getType());
  }

  @Test
  void queuesAndLayersRejectWhatTheyDoNotHold() {
    BHeapIntNodeHeap heap = new BHeapIntNodeHeap();
    // An empty heap has no minimum, and asking for the priority of a node it never held is an
    // argument error.
    assertThrows(IllegalStateException.class, heap::getMin);
    assertThrows(IllegalArgumentException.class, () -> heap.getPriority(new LayoutGraph().createNode()));
    LayersDelegate layers = new LayersDelegate();
    LayoutGraph g = new LayoutGraph();
    layers.insert((byte) 0, 0).add(g.createNode());
    graph.base.NodeList2 other = new graph.base.NodeList2();
    other.add(g.createNode());
    // A new order must hold exactly the layer's own nodes; a list holding another node is refused.
    assertThrows(IllegalArgumentException.class, () -> layers.getLayer(0).setNodeOrder(other));
  }
}
