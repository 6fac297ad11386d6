package app.layout.sweep;

import java.util.Comparator;
import layout.ChartModel;

/**
 * Orders nodes by their centres (edges by their source's centre): by x, then y, or the other
 * way round, ascending or descending as the flags say.
 */
class SortOrder implements Comparator {
  private final ChartModel model;
  private final Flags2 flags;

  SortOrder(ChartModel model, Flags2 flags) {
    this.model = model;
    this.flags = flags;
  }

  public int compare(Object a, Object b) {
    // An edge sorts by its source's span, so edges from one node tie on both axes.
    app.geom.Span pa = model.spanOf(a instanceof app.graph.Edge2 ? ((app.graph.Edge2) a).getSource() : a);
    app.geom.Span pb = model.spanOf(b instanceof app.graph.Edge2 ? ((app.graph.Edge2) b).getSource() : b);
    int first = flags.verticalFirst ? Double.compare(pa.getY(), pb.getY()) : Double.compare(pa.getX(), pb.getX());
    int result = first != 0 ? first
        : flags.verticalFirst ? Double.compare(pa.getX(), pb.getX()) : Double.compare(pa.getY(), pb.getY());
    // Descending negates the whole result, so the second key is reversed as well.
    return flags.descending ? -result : result;
  }
}
