/*
 * Orders points by affine y, comparing y0*w1 with y1*w0 in doubles against an error bound, and in
 * exact products when the bound is 1 or more.
 */
package exact.geometry;

import java.util.Comparator;

import exact.util.ComparatorMarker;

class YOrderComparator implements Comparator, ComparatorMarker
{

  public int compare(Object o1, Object o2)
  {
    HomogeneousPoint p0 = (HomogeneousPoint) o1;
    HomogeneousPoint p1 = (HomogeneousPoint) o2;
    // For (x, 1, 2) against (x, 1, 3), lhs is 3 and rhs is 2, so 1/2 sorts after 1/3.
    double lhsApprox = p0.getYApprox() * p1.getWApprox();
    double rhsApprox = p1.getYApprox() * p0.getWApprox();
    double approx = lhsApprox - rhsApprox;
    double errBound = 4 * (Math.abs(lhsApprox) + Math.abs(rhsApprox))
        * ExactPredicates.getEpsilon();

    if (approx > errBound)
    {
      return 1;
    }
    else if (approx < -errBound)
    {
      return -1;
    }
    else if (errBound < 1.0)
    {
      return 0;
    }
    ExactNumber lhs = p0.getYExact().multiply2(p1.getWExact());
    ExactNumber rhs = p1.getYExact().multiply2(p0.getWExact());
    return lhs.compareTo2(rhs);
  }

}
