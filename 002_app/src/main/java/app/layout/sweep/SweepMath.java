package app.layout.sweep;

import app.geom.Span;
import java.awt.geom.Line2D;
import java.util.Arrays;
import java.util.List;
import layout.NodeLayout;

/**
 * The geometry of tick placement: edge ends, node sides, positions along them, and nice
 * values (whole units on a linear axis; multiples of max value / count on a log axis).
 */
final class SweepMath {
  /**
   * How far across a side an edge end may lie and still touch it.
   */
  private static final double TOUCH = 0.5;

  private SweepMath() {
  }

  /** The start (or end) of an edge as a point box; null when there is no edge line. */
  static Box clip(Line2D line, boolean atSource) {
    if (line == null) {
      return null;
    }
    // Both corners are the same point, so the box has no size.
    Span p = atSource ? new Span(line.getX1(), line.getY1()) : new Span(line.getX2(), line.getY2());
    return new Box(p, p);
  }

  static Box normalize(Box box) {
    return LabelBox.normalize(box);
  }

  /** The four sides of a node box: top, bottom, left and right. */
  static Box[] boundsOf(NodeLayout n) {
    double x = n.getX();
    double y = n.getY();
    double r = x + n.getWidth();
    double b = y + n.getHeight();
    // Same order as AxisContext's tick masks 1, 2, 4 and 8.
    return new Box[] {new Box(new Span(x, y), new Span(r, y)), new Box(new Span(x, b), new Span(r, b)),
        new Box(new Span(x, y), new Span(x, b)), new Box(new Span(r, y), new Span(r, b))};
  }

  /** x of a point along a horizontal line, y along a vertical one. */
  static double pick(Span p, boolean horizontal) {
    return horizontal ? p.getX() : p.getY();
  }

  static double roundToScale(double value) {
    // Rounds half to even, so 2.5 gives 2 and 3.5 gives 4.
    return Math.rint(value);
  }

  /** Where the given edge ends touch a side, along the side, in order. */
  static double[] valuesOf(Box side, List ends) {
    // A side whose ends have equal y is horizontal. A zero-size box counts as horizontal too.
    boolean horizontal = side.y1() == side.y2();
    double fixed = pick(side.first(), !horizontal);
    double from = pick(side.first(), horizontal);
    double to = pick(side.second(), horizontal);
    double[] values = new double[ends.size()];
    int n = 0;
    for (Object o : ends) {
      Span p = ((Box) o).first();
      double along = pick(p, horizontal);
      // Range ends are inclusive, so a corner point counts for both sides meeting there. For a top
      // side at y 10 running x 0 to 50, an end at (20, 10.4) gives 20 and one at (20, 11) gives
      // nothing.
      if (Math.abs(pick(p, !horizontal) - fixed) <= TOUCH && along >= from && along <= to) {
        values[n++] = along;
      }
    }
    // Trimmed to the matching ends. The result is an empty array when none matched.
    values = Arrays.copyOf(values, n);
    Arrays.sort(values);
    return values;
  }

  static double floorNice(double value) {
    return Math.floor(value);
  }

  static double ceilNice(double value) {
    return Math.ceil(value);
  }

  static double nearestNice(double value) {
    return Math.rint(value);
  }

  /** The nice unit of a log axis: max value split into count parts. */
  private static double unit(int count, double maxValue) {
    // A count below one is taken as one. Max 100 with count 4 gives a unit of 25.
    return maxValue / Math.max(1, count);
  }

  /** The first nice value at or above (lower bound) or last at or below (upper bound). */
  static double niceBound(double value, int count, double maxValue, boolean lower) {
    double u = unit(count, maxValue);
    // With unit 25, value 30 gives 50 as a lower bound and 25 as an upper bound.
    return lower ? Math.ceil(value / u) * u : Math.floor(value / u) * u;
  }

  /** The nice value nearest to the centre within [first, last]; NaN when there is none. */
  static double niceStart(double centre, int count, double maxValue, double first, double last) {
    // An empty range has no nice value.
    if (last < first) {
      return Double.NaN;
    }
    double u = unit(count, maxValue);
    // The result is clamped into range, so it may be first or last rather than a multiple of the
    // unit. Unit 25, centre 60 and range [0, 40] give 40.
    return Math.max(first, Math.min(last, Math.rint(centre / u) * u));
  }
}
