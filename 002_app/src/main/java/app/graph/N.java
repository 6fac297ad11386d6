package app.graph;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graph.base.RawNode;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import layout.LayoutGraph;
import layout.NodeLayout;

/**
 * A local view: a view graph that shows a part of a model graph, rebuilt on update from the
 * model nodes and edges the subclass picks (edges only where both ends are shown), with the
 * model's node boxes; the view's layouter, if set, then lays it out.
 */
public abstract class N {
  private final RealizerProvider model;
  private RealizerProvider view;
  private layout.cd layouter;
  private final Map<Object, Object> toView = new HashMap<>();
  private final Map<Object, Object> toModel = new HashMap<>();

  protected N(RealizerProvider model) {
    this.model = model;
    // This view graph stays empty until the first rebuild.
    this.view = model.newGraph();
  }

  public layout.cd l() {
    return layouter;
  }

  public void l(layout.cd layouter) {
    this.layouter = layouter;
  }

  /**
   * Rebuilds the view graph.
   */
  public void N() {
    // Linked sets keep the order in which collect adds items and drop duplicates.
    Set<RawNode> nodes = new LinkedHashSet<>();
    Set<Edge2> edges = new LinkedHashSet<>();
    collect(model, nodes, edges);
    // The ends of picked edges are shown even when collect did not pick them, so every view edge
    // has both of its ends.
    for (Edge2 edge : edges) {
      nodes.add(edge.source());
      nodes.add(edge.target());
    }
    // Each rebuild makes a new view graph, so items of the earlier view are no longer mapped.
    view = model.newGraph();
    toView.clear();
    toModel.clear();
    // Walking the model, not the set, puts the view nodes in model order.
    for (NodeIterator it = model.nodeIterator(); it.hasNext(); it.advance()) {
      RawNode node = it.next();
      if (!nodes.contains(node)) {
        continue;
      }
      RawNode copy = view.createNode();
      NodeLayout from = model.getNodeLayout(node);
      view.getNodeLayout(copy).setLocation(from.getX(), from.getY());
      view.getNodeLayout(copy).setSize(from.getWidth(), from.getHeight());
      link(node, copy);
    }
    for (EdgeIterator it = model.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      if (edges.contains(edge)) {
        // Both ends were added to the set above, so both lookups find view nodes.
        link(edge, view.createEdge((RawNode) toView.get(edge.source()), (RawNode) toView.get(edge.target())));
      }
    }
    // Without a layouter, the view keeps the model's node boxes.
    if (layouter != null) {
      layouter.doLayout(view);
    }
  }

  /**
   * Picks the model nodes and edges to show.
   */
  protected abstract void collect(LayoutGraph model, Set<RawNode> nodes, Set<Edge2> edges);

  public RealizerProvider c_5() {
    return model;
  }

  public RealizerProvider l_4() {
    return view;
  }

  /**
   * Returns null for items that are not in the current view.
   */
  public l.N.V l_5(l.N.V viewNode) {
    return (l.N.V) toModel.get(viewNode);
  }

  public l.N.V c_6(l.N.V modelNode) {
    return (l.N.V) toView.get(modelNode);
  }

  public l.N.a l_6(l.N.a viewEdge) {
    return (l.N.a) toModel.get(viewEdge);
  }

  public l.N.a c_7(l.N.a modelEdge) {
    return (l.N.a) toView.get(modelEdge);
  }

  /**
   * Keeps one map in each direction; a rebuild clears both.
   */
  private void link(Object modelItem, Object viewItem) {
    toView.put(modelItem, viewItem);
    toModel.put(viewItem, modelItem);
  }
}
