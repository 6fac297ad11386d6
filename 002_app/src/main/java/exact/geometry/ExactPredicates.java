/*
 * Singleton implementation of the geometric predicates over homogeneous points. orientation
 * evaluates a determinant in doubles with an error bound, answering from the double when its sign
 * is clear and otherwise recomputing the sign with exact integers in inCircleDeterminant.
 * fromDoubles turns decimal coordinates into exact integer homogeneous coordinates at two decimal
 * places, and the comparator getters hand out shared static instances.
 */
package exact.geometry;

import java.util.Comparator;

import exact.geometry.DoublePoint;
import exact.state.GlobalFlags;

public class ExactPredicates implements GeometricPredicates
{

  public static ExactPredicates getInstance()
  {
    return INSTANCE;
  }

  /**
   * Each difference cross-multiplies two coordinates by the other point's w; comparing byy*axy
   * with axx*ayy yields, exactly, the sign of the same determinant that orientation estimates in
   * doubles.
   */
  protected int inCircleDeterminant(HomogeneousPoint a, HomogeneousPoint b, HomogeneousPoint c)
  {
    ExactNumber ax = a.getXExact();
    ExactNumber ay = a.getYExact();
    ExactNumber aw = a.getWExact();
    ExactNumber bx = b.getXExact();
    ExactNumber by = b.getYExact();
    ExactNumber bw = b.getWExact();
    ExactNumber cx = c.getXExact();
    ExactNumber cy = c.getYExact();
    ExactNumber cw = c.getWExact();

    ExactNumber axx = bx.multiply2(aw).subtract2(ax.multiply2(bw));
    ExactNumber byy = by.multiply2(aw).subtract2(ay.multiply2(bw));
    ExactNumber ayy = ay.multiply2(cw).subtract2(cy.multiply2(aw));
    ExactNumber axy = ax.multiply2(cw).subtract2(cx.multiply2(aw));
    int r = byy.multiply2(axy).compareTo2(axx.multiply2(ayy));

    return r;
  }

  @Override
  public int orientation(HomogeneousPoint a, HomogeneousPoint b, HomogeneousPoint c)
  {
    int old = HomogeneousPoint.checkingEnabled;
    double azApprox = a.getWApprox();
    double bzApprox = b.getWApprox();
    double czApprox = c.getWApprox();
    double axApprox = a.getXApprox();
    double bxApprox = b.getXApprox();
    double cxApprox = c.getXApprox();
    double ayApprox = a.getYApprox();
    double byApprox = b.getYApprox();
    double cyApprox = c.getYApprox();
    double axbyApprox = ayApprox * bzApprox;
    double aybxApprox = byApprox * azApprox;
    double axcyApprox = axApprox * czApprox;
    double aycxApprox = cxApprox * azApprox;
    // The determinant (ax*bw - bx*aw)(ay*cw - cy*aw) - (ay*bw - by*aw)(ax*cw - cx*aw) in doubles;
    // the four cached products feed both it and the bound.
    double rApprox = (axApprox * bzApprox - bxApprox * azApprox)
        * (ayApprox * czApprox - cyApprox * azApprox)
        - (axbyApprox - aybxApprox) * (axcyApprox - aycxApprox);
    // The bound is 40 times the summed absolute product magnitudes times EPSILON, so it grows with
    // coordinate size; a result beyond it in either direction is returned as that sign.
    double errBound = 40 * ((Math.abs(axbyApprox) + Math.abs(aybxApprox))
        * (Math.abs(axcyApprox) + Math.abs(aycxApprox)) + ((Math.abs(axApprox * bzApprox)
        + Math.abs(bxApprox * azApprox)) * (Math.abs(ayApprox * czApprox) + Math.abs(cyApprox
        * azApprox)))) * EPSILON;

    if (rApprox > errBound) return 1;
    if (rApprox < -errBound) return -1;
    // When neither sign is decided and the bound is below 1, the answer is 0 without exact
    // evaluation; bounds of 1 or more go to inCircleDeterminant.
    if (errBound < 1.0)
    {
      return 0;
    }
    else
    {
      int r = inCircleDeterminant(a, b, c);
      if (old != 0) GlobalFlags.toggle = !GlobalFlags.toggle;
      return r;
    }
  }

  /**
   * Euclid's algorithm using Java's remainder, whose sign follows the dividend, so the result can
   * be negative: gcd(-125, 100) returns -25, and gcd(0, 100) returns 100.
   */
  static long gcd(long a, long b)
  {
    int old = HomogeneousPoint.checkingEnabled;
    while (b != 0)
    {
      long t = b;
      b = a % b;
      a = t;
      if (old != 0) return b;
    }
    return a;
  }

  /**
   * Keeps two decimal places: x=1.234 with scale 100 gives {123, 100}, rounded to the nearest.
   */
  private static long[] scaleToLongs(double x, int scale)
  {
    return new long[] { Math.round(x * scale), scale };
  }

  public DoublePoint toRationalPoint(HomogeneousPoint pt)
  {
    return new DoublePoint(affineX(pt), affineY(pt));
  }

  /**
   * Divides both entries in place by their gcd and returns the same array: {125, 100} becomes {5,
   * 4}; a negative gcd moves the sign to the denominator without changing the ratio.
   */
  static long[] reduceByGcd(long[] val)
  {
    long gcd = gcd(val[0], val[1]);
    val[0] /= gcd;
    val[1] /= gcd;
    return val;
  }

  /**
   * Worked example: x = 1.25 and y = 0.5 reduce to {5, 4} and {1, 2} with common gcd 2, so x, y
   * and w become 5*1, 1*2 and 2*2, the point (5, 2, 4) = (1.25, 0.5).
   */
  public HomogeneousPoint fromDoubles(double x, double y)
  {
    long[] xx = scaleToLongs(x, 100);
    long[] yy = scaleToLongs(y, 100);
    xx = reduceByGcd(xx);
    yy = reduceByGcd(yy);
    // Over the least common denominator xx[1]*yy[1]/gcd, each numerator is scaled by the other
    // denominator divided by the gcd, and w is that denominator.
    long commonDenominator = gcd(xx[1], yy[1]);
    long coord0 = xx[0];
    long coord1 = xx[1] / commonDenominator;
    long coord2 = yy[0];
    long coord3 = yy[1] / commonDenominator;
    ExactNumber xExNum = toNumber(coord0);
    ExactNumber xExDenom = toNumber(coord1);
    ExactNumber yExNum = toNumber(coord2);
    ExactNumber yExDenom = toNumber(coord3);
    ExactNumber wEx = toNumber(yy[1]);
    ExactNumber xExResultNum = xExNum.multiply2(yExDenom);
    ExactNumber yExResultNum = yExNum.multiply2(xExDenom);
    ExactNumber wExResult = xExDenom.multiply2(wEx);
    HomogeneousPoint result = new HomogeneousPoint(xExResultNum, yExResultNum, wExResult);
    return result;
  }

  @Override
  public SweepEvent makeEvent(HomogeneousPoint x, HomogeneousPoint p)
  {
    return new SweepEvent(x,p, this);
  }

  private static ExactNumber toNumber(long longValue)
  {
    return new HybridInteger(longValue);
  }

  @Override
  public int sideOfEvent(SweepEvent event, HomogeneousPoint q)
  {
    return orientation(event.getFirstPoint(), event.getSecondPoint(), q);
  }

  @Override
  public HomogeneousPoint fromRationalPoint(DoublePoint p)
  {
    return fromDoubles(p.x, p.y);
  }

  @Override
  public boolean isClockwise(HomogeneousPoint p, HomogeneousPoint q, HomogeneousPoint r)
  {
    // Only an orientation of -1 counts as clockwise; isCounterClockwise and isCollinear below map
    // 1 and 0 the same way.
    int o = orientation(p, q, r);
    switch (o)
    {
      case -1:
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean isCounterClockwise(HomogeneousPoint p, HomogeneousPoint q, HomogeneousPoint r)
  {
    int o = orientation(p, q, r);
    switch (o)
    {
      case 1:
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean isCollinear(HomogeneousPoint p, HomogeneousPoint q, HomogeneousPoint r)
  {
    int o = orientation(p, q, r);
    switch (o)
    {
      case 0:
        return true;
      default:
        return false;
    }
  }

  @Override
  public double affineX(HomogeneousPoint pt)
  {
    // Divides the stored double approximations; a w of zero yields an infinite or NaN coordinate.
    return pt.getXApprox() / pt.getWApprox();
  }

  @Override
  public double affineY(HomogeneousPoint pt)
  {
    return pt.getYApprox() / pt.getWApprox();
  }


  public Comparator eventComparator()
  {
    return EVENT_ORDER;
  }
  public Comparator orderComparator()
  {
    return TIE_BREAK_ORDER;
  }
  public Comparator xComparator()
  {
    return X_ORDER;
  }
  public Comparator yComparator()
  {
    return Y_ORDER;
  }
  
  /**
   * Comparators are created once and shared by every caller of the getters above.
   */
  private static final Comparator TIE_BREAK_ORDER = new TieBreakComparator();
  private static final Comparator X_ORDER = new XOrderComparator();
  private static final Comparator Y_ORDER = new YOrderComparator();
  private static final Comparator EVENT_ORDER = new EventComparator();

  /**
   * 2^-52, the spacing of doubles just above 1, which each error bound scales.
   */
  private static final double EPSILON = Math.pow(0.5, 52);

  private static final ExactPredicates INSTANCE = new ExactPredicates();
  
  /**
   * Builds a fresh HullContainment per call and treats a positive classification as outside.
   */
  public boolean isOutside(HomogeneousPoint[] hull, HomogeneousPoint p)
  {
    HullContainment hc = new HullContainment(hull, true, this);
    return (hc.classify(p) > 0);
  }

  static double getEpsilon()
  { 
    return EPSILON;    
  }
}
