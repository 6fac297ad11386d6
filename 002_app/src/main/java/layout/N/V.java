package layout.N;

import graph.base.Edge2;
import graph.base.RawNode;
import java.util.HashMap;
import java.util.Map;
import l.N.H;
import layout.LayoutGraph;
import layout.PlacedLabel;
import layout.T1;
import layout.t;

/**
 * The context in which a multi-page layout builds one page: the page graph, the layouter at work,
 * and what each page element stands for. Every node and edge carries the id of the element it
 * represents and a type (NORMAL, CONNECTOR, PROXY, PROXY_REFERENCE); labels carry the id of their
 * owner.
 */
public class V implements q {
  /**
   * Types stored in Y. Only NORMAL elements enter originals.
   */
  public static final byte NORMAL = 0;
  public static final byte CONNECTOR = 1;
  public static final byte PROXY = 2;
  public static final byte PROXY_REFERENCE = 3;

  private final LayoutGraph graph;
  private final Object layouter;
  private final Map<Object, Y> infos = new HashMap<>();
  /**
   * Both maps are keyed by Key, so a node and an edge may share an id.
   */
  private final Map<Object, Object> latest = new HashMap<>();
  private final Map<Object, Object> originals = new HashMap<>();

  public V(LayoutGraph graph, Object layouter) {
    this.graph = graph;
    this.layouter = layouter;
  }

  /**
   * An ordinary element stands for itself: id and represented are the same object.
   */
  public l.N.a l(l.N.V source, l.N.V target, Object representedEdge) {
    return edge(source, target, representedEdge, NORMAL, representedEdge);
  }

  public l.N.V c(Object representedNode) {
    return node(representedNode, NORMAL, representedNode);
  }

  l.N.a edge(l.N.V source, l.N.V target, Object id, byte type, Object represented) {
    Edge2 edge = graph.createEdge((RawNode) source, (RawNode) target);
    register(edge, id, type, represented);
    return edge;
  }

  /**
   * The element is created, then registered, so lookups find it as soon as it is returned.
   */
  l.N.V node(Object id, byte type, Object represented) {
    RawNode node = graph.createNode();
    register(node, id, type, represented);
    return node;
  }

  public void l(T1 label, l.N.V owner) {
    graph.addLabel(owner, label);
  }

  public void l(t label, l.N.a owner) {
    graph.addLabel(owner, label);
  }

  public boolean l_4(T1 label, l.N.V owner) {
    return graph.removeLabel(owner, label);
  }

  public boolean l_5(t label, l.N.a owner) {
    return graph.removeLabel(owner, label);
  }

  public LayoutGraph l() {
    return graph;
  }

  public Object l_6() {
    return layouter;
  }

  /**
   * The page node made last for the id.
   */
  public l.N.V l_7(Object id) {
    // Null when no node was made for the id. A later node with the same id replaces the earlier
    // one.
    return (l.N.V) latest.get(new Key(true, id));
  }

  public l.N.a l_8(Object id) {
    return (l.N.a) latest.get(new Key(false, id));
  }

  /**
   * The page node of type NORMAL for the id.
   */
  public l.N.V T(Object id) {
    return (l.N.V) originals.get(new Key(true, id));
  }

  public l.N.a c_4(Object id) {
    return (l.N.a) originals.get(new Key(false, id));
  }

  public Y l(l.N.V node) {
    return infos.get(node);
  }

  public Y l(l.N.a edge) {
    return infos.get(edge);
  }

  public o l(T1 label) {
    return label(label);
  }

  public o l(t label) {
    return label(label);
  }

  private o label(PlacedLabel label) {
    // Null when the label has no owner, or its owner was not made through this context.
    Y owner = label.getOwner() == null ? null : infos.get(label.getOwner());
    return owner == null ? null : new o(owner.l());
  }

  private void register(Object element, Object id, byte type, Object represented) {
    infos.put(element, new Y(id, type, represented));
    // The key records whether the element is a node, so node lookups never return an edge.
    Key key = new Key(element instanceof l.N.V, id);
    latest.put(key, element);
    if (type == NORMAL) {
      originals.put(key, element);
    }
  }

  /**
   * Equal when the kind and the id are equal.
   */
  private record Key(boolean node, Object id) {
  }
}
