package app.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import l.graph.Edge2;
import l.geom.Span;

/**
 * The source and target edges at a common location. These lists hold
 * {@link l.graph.Edge2}s together with a {@link l.geom.Span} style,
 * and track whether all of the edges are simple.
 */
final class EndpointLists {

  private final Collection sources, targets;
  private Span style;

  private boolean allSimple;

  EndpointLists() {
    this.sources = new ArrayList(1);
    this.targets = new ArrayList(1);

    this.style = Span.DEFAULT;
    // Starts true, so empty lists count as all simple. It is only ever ANDed with new edges and
    // never reset to true.
    this.allSimple = true;
  }

  void addSource(final Edge2 e) {
    this.sources.add(e);
    // A single non-simple edge, source or target, makes the whole set not simple for good.
    this.allSimple &= e.isSimple();
  }

  Iterator sourceIterator() {
    return this.sources.iterator();
  }

  void addTarget(final Edge2 e) {
    this.targets.add(e);
    this.allSimple &= e.isSimple();
  }

  Iterator targetIterator() {
    return this.targets.iterator();
  }

  boolean isEmpty() {
    return this.sources.isEmpty() && this.targets.isEmpty();
  }

  boolean isAllSimple() {
    return this.allSimple;
  }

  Span getStyle() {
    return this.style;
  }

  void setStyle(final Span style) {
    this.style = style;
  }
}
