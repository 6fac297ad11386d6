package app.graph;

import app.base.RawNode;
import app.geom.Span;
import app.graph.hierarchy.GroupHierarchy;
import graph.base.Edge2;
import graph.base.EdgeIterator;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies the selected nodes of a graph (with the edges between them) and pastes them centred
 * at a point, into a group when one is given (policy 1: the group at the point, 2: the
 * nearest group); each paste moves the next location on by a step.
 */
public class GraphClipboard {
  /**
   * Gap on both axes between one paste location and the next; (100, 50) is followed by (120, 70).
   */
  static final double STEP = 20;
  private final RealizerProvider graph;
  private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
  private RealizerProvider content;
  /**
   * Starts at 0, which is neither policy 1 nor policy 2.
   */
  private byte pasteTargetGroupPolicy;

  public GraphClipboard(RealizerProvider graph) {
    this.graph = graph;
  }

  public RealizerProvider getGraph() {
    return graph;
  }

  static GraphClipboard getViewSource(GraphClipboard clipboard) {
    return clipboard;
  }

  /** The graph's current view, when it is one of the editable views. */
  public ViewHost getCurrentView() {
    GraphView view = graph.getCurrentView();
    return view instanceof ViewHost ? (ViewHost) view : null;
  }

  public boolean isEmpty() {
    // The clipboard counts as empty both before the first copy and after copying an empty
    // selection.
    return content == null || content.isEmpty();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changes.addPropertyChangeListener(listener);
  }

  public byte getPasteTargetGroupPolicy() {
    return pasteTargetGroupPolicy;
  }

  public void setPasteTargetGroupPolicy(byte policy) {
    pasteTargetGroupPolicy = policy;
  }

  /** Keeps a copy of the selected nodes and the edges between them. */
  public void copy() {
    // This is read before the content changes so that the "empty" event carries the old state.
    // PropertyChangeSupport fires nothing when the old and new values are equal.
    boolean wasEmpty = isEmpty();
    RealizerProvider copy = graph.newGraph();
    // Maps each selected node to its copy so that the edges below can be joined to the copied
    // nodes.
    Map<Object, RawNode> nodes = new HashMap<>();
    for (graph.base.RawNode node : graph.nodes()) {
      if (graph.isSelected(node)) {
        nodes.put(node, copy.createNode(graph.getRealizer(node).createCopy()));
        copy.setLabelText(nodes.get(node), graph.getLabelText(node));
      }
    }
    for (EdgeIterator it = graph.edges(); it.hasNext(); it.advance()) {
      Edge2 e = it.next();
      // Only edges whose two ends are both selected are taken; any other edge would have an end
      // outside the copy.
      if (nodes.containsKey(e.source()) && nodes.containsKey(e.target())) {
        copy.createEdge(nodes.get(e.source()), nodes.get(e.target()), graph.getRealizer(e).copy());
      }
    }
    content = copy;
    changes.firePropertyChange("empty", wasEmpty, isEmpty());
  }

  /** Adds a copy of the content centred at (x, y), into the group if one is given. */
  public void paste(RealizerProvider target, RawNode group, double x, double y) {
    if (isEmpty()) {
      return;
    }
    // Shift that moves the centre of the content box onto (x, y): a box centred at (50, 40) pasted
    // at (200, 100) moves every node by (150, 60).
    java.awt.Rectangle box = content.getBoundingBox();
    double dx = x - box.getCenterX();
    double dy = y - box.getCenterY();
    Map<Object, RawNode> nodes = new HashMap<>();
    GroupHierarchy hierarchy = target.getHierarchy();
    for (graph.base.RawNode node : content.nodes()) {
      Coordinates r = content.getRealizer(node).createCopy();
      r.setLocation(r.getX() + dx, r.getY() + dy);
      RawNode pasted = target.createNode(r);
      target.setLabelText(pasted, content.getLabelText(node));
      nodes.put(node, pasted);
      // Nodes go into the group only when the target graph has a group hierarchy; otherwise the
      // group is ignored.
      if (group != null && hierarchy != null) {
        hierarchy.setParentNode(pasted, group);
      }
    }
    for (EdgeIterator it = content.edges(); it.hasNext(); it.advance()) {
      Edge2 e = it.next();
      // Both ends are always in the map, because copy keeps only edges whose two ends were copied.
      target.createEdge(nodes.get(e.source()), nodes.get(e.target()), content.getRealizer(e).copy());
    }
  }

  /**
   * The clipboard does not change here; the caller keeps the returned point for the next paste.
   */
  public Span getNextPasteLocation(double x, double y) {
    return new Span(x + STEP, y + STEP);
  }
}
