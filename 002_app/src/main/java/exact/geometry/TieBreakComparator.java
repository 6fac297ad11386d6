/*
 * Each stage cross-multiplies by the other point's w in doubles and checks the difference against
 * an error bound; when a stage cannot decide with a bound of 1 or more, both axes are compared
 * again in exact arithmetic.
 */
package exact.geometry;

import java.util.Comparator;

import exact.util.ComparatorMarker;

/**
 * Orders points by x and then by y, falling back to exact arithmetic when the
 * floating point approximation cannot decide.
 */
class TieBreakComparator implements Comparator, ComparatorMarker
{

  public int compare(Object o1, Object o2)
  {
    HomogeneousPoint p0 = (HomogeneousPoint) o1;
    HomogeneousPoint p1 = (HomogeneousPoint) o2;
    double lhs = p0.getXApprox() * p1.getWApprox();
    double rhs = p1.getXApprox() * p0.getWApprox();
    double approx = lhs - rhs;
    double fpe = ExactPredicates.getEpsilon();
    // For lhs = rhs = 3 the bound is 24 * 2^-52, far below 1, so equal small products count as a
    // tie and the y stage runs.
    double errBound = 4 * (Math.abs(lhs) + Math.abs(rhs)) * fpe;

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
      lhs = p0.getYApprox() * p1.getWApprox();
      rhs = p1.getYApprox() * p0.getWApprox();
      approx = lhs - rhs;
      errBound = 4 * (Math.abs(lhs) + Math.abs(rhs)) * fpe;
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
    }
    // Reached when a filter stage is undecided with a bound of 1 or more; exact x decides first
    // and exact y breaks its tie.
    ExactNumber lhsExact = p0.getXExact().multiply2(p1.getWExact());
    ExactNumber rhsExact = p1.getXExact().multiply2(p0.getWExact());
    int i = lhsExact.compareTo2(rhsExact);
    if (i != 0)
    {
      return i;
    }
    lhsExact = p0.getYExact().multiply2(p1.getWExact());
    rhsExact = p1.getYExact().multiply2(p0.getWExact());
    return lhsExact.compareTo2(rhsExact);
  }

}
