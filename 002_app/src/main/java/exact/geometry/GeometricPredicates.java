/*
 * Contract for orientation tests, point conversions, sweep events and point orderings over
 * homogeneous points; ExactPredicates implements it with double filters backed by exact
 * arithmetic.
 */
package exact.geometry;

import java.util.Comparator;

import exact.geometry.DoublePoint;

public interface GeometricPredicates
{

  /**
   * The result is a sign: in ExactPredicates 1, -1 or 0, which the three boolean tests below map
   * to counterclockwise, clockwise and collinear.
   */
  int orientation(HomogeneousPoint pt1, HomogeneousPoint pt2, HomogeneousPoint pt3);

  boolean isClockwise(HomogeneousPoint p1, HomogeneousPoint p2, HomogeneousPoint p3);

  boolean isCounterClockwise(HomogeneousPoint p1, HomogeneousPoint p2, final HomogeneousPoint p3);

  boolean isCollinear(HomogeneousPoint p1, HomogeneousPoint p2, HomogeneousPoint p3);

  HomogeneousPoint fromRationalPoint(DoublePoint p);

  DoublePoint toRationalPoint(HomogeneousPoint pt);

  HomogeneousPoint fromDoubles(double x, double y);

  double affineX(HomogeneousPoint pt);

  double affineY(HomogeneousPoint pt);
  
  // orientation of the point q relative to the two points of the event
  int sideOfEvent(SweepEvent x, HomogeneousPoint q);
  
  SweepEvent makeEvent(HomogeneousPoint p, HomogeneousPoint q);
  
  Comparator yComparator();
  Comparator xComparator();
  Comparator eventComparator();
  Comparator orderComparator();
  boolean isOutside(HomogeneousPoint[] hull, HomogeneousPoint query);
}
