package exact.geometry;

/**
 * A point against a convex hull given in counter-clockwise (or, with ccw false, clockwise) order:
 * classify gives 1 outside, 0 on the boundary and -1 inside.
 */
class HullContainment
{
  private final HomogeneousPoint[] hull;
  private final int inside;
  private final GeometricPredicates predicates;

  HullContainment(HomogeneousPoint[] hull, boolean ccw, GeometricPredicates predicates)
  {
    this.hull = hull;
    // Flips the sign for clockwise hulls so that one test serves both windings.
    this.inside = ccw ? 1 : -1;
    this.predicates = predicates;
  }

  int classify(HomogeneousPoint p)
  {
    int result = -1;
    for (int i = 0; i < hull.length; i++)
    {
      // The modulo closes the hull: the last vertex pairs with the first.
      int side = predicates.orientation(hull[i], hull[(i + 1) % hull.length], p) * inside;
      // Being outside any one edge means being outside the hull, so no further edges matter.
      if (side < 0) return 1;
      if (side == 0) result = 0;
    }
    // An empty hull contains nothing; without this check the untouched result would report inside.
    return hull.length == 0 ? 1 : result;
  }
}
