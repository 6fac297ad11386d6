package l.p.o.l;

/**
 * A grid: its origin and its spacing.
 */
public final class cK {
  final double x;
  final double y;
  final double spacing;

  public cK(double x, double y, double spacing) {
    this.x = x;
    this.y = y;
    this.spacing = spacing;
  }

  double snapX(double v) {
    // This rounds to the nearest grid line. With origin 5 and spacing 10, the value 23 becomes 25.
    return x + Math.round((v - x) / spacing) * spacing;
  }

  double snapY(double v) {
    return y + Math.round((v - y) / spacing) * spacing;
  }
}
