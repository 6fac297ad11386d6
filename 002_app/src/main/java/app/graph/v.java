package app.graph;

import graph.base.Edge2;
import graph.base.RawNode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A local view around focus nodes and edges. With single focus a new focus element replaces the
 * others. Triggers change the focus and update the view: the selection trigger follows the
 * model's selection, the hover trigger focuses what it is given; both wait the trigger delay
 * (milliseconds) first.
 */
public abstract class v extends N {
  public static final byte NODES = 0;
  public static final byte EDGES = 1;

  private final byte elementType;
  private boolean singleFocus;
  private int triggerDelay;
  /**
   * Linked sets keep focus elements in the order they were added.
   */
  final Set<RawNode> focusNodes = new LinkedHashSet<>();
  final Set<Edge2> focusEdges = new LinkedHashSet<>();

  /**
   * Both focus sets are cleared first, so the focus becomes exactly the current selection, and the
   * view is updated once.
   */
  private final SelectionListener selectionTrigger = subject -> {
    k();
    a();
    for (graph.base.Cursor c = c_5().selectedNodes(); c.hasNext(); c.advance()) {
      focus(c.next());
    }
    for (graph.base.Cursor c = c_5().selectedEdges(); c.hasNext(); c.advance()) {
      focus(c.next());
    }
    trigger();
  };

  protected v(RealizerProvider model, byte elementType) {
    super(model);
    this.elementType = elementType;
  }

  public byte l_8() {
    return elementType;
  }

  public boolean l_9() {
    return singleFocus;
  }

  public void l(boolean singleFocus) {
    this.singleFocus = singleFocus;
  }

  public int l_10() {
    return triggerDelay;
  }

  public void l(int delay) {
    this.triggerDelay = delay;
  }

  public void c(l.N.a edge) {
    // Single focus clears nodes and edges alike, so at most one element stays in focus.
    if (singleFocus) {
      k();
      a();
    }
    focusEdges.add((Edge2) edge);
  }

  public void l(l.N.a edge) {
    focusEdges.remove(edge);
  }

  public boolean l_11(l.N.a edge) {
    return focusEdges.contains(edge);
  }

  public void k() {
    focusEdges.clear();
  }

  /**
   * Iterates a copy, so the focus may change during the iteration.
   */
  public Iterator c() {
    return new ArrayList<Object>(focusEdges).iterator();
  }

  public void c(l.N.V node) {
    if (singleFocus) {
      k();
      a();
    }
    focusNodes.add((RawNode) node);
  }

  public void l(l.N.V node) {
    focusNodes.remove(node);
  }

  public boolean l_12(l.N.V node) {
    return focusNodes.contains(node);
  }

  public void a() {
    focusNodes.clear();
  }

  public Iterator l_13() {
    return new ArrayList<Object>(focusNodes).iterator();
  }

  /**
   * Pair with v(), which removes the same listener.
   */
  public void C() {
    c_5().addGraph2DSelectionListener(selectionTrigger);
  }

  public void v() {
    c_5().removeGraph2DSelectionListener(selectionTrigger);
  }

  /**
   * A hover trigger: the element it is given becomes the focus and the view is updated.
   */
  public Consumer<Object> l_15() {
    return item -> {
      k();
      a();
      focus(item);
      trigger();
    };
  }

  private void focus(Object item) {
    // Items of other types are ignored, which leaves the focus empty.
    if (item instanceof l.N.V) {
      c((l.N.V) item);
    } else if (item instanceof l.N.a) {
      c((l.N.a) item);
    }
  }

  private void trigger() {
    // Sleeps on the calling thread, so the delay holds up whoever fired the trigger; if
    // interrupted, the flag is restored and the view is not updated.
    if (triggerDelay > 0) {
      try {
        Thread.sleep(triggerDelay);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
    N();
  }
}
