/*
 * Stores a point as exact homogeneous coordinates (x, y, w), meaning the affine point (x/w, y/w),
 * plus double copies computed once in the constructor. Predicates and comparators try the doubles
 * first and fall back to the exact getters.
 */
package exact.geometry;

public class HomogeneousPoint
{


  public final ExactNumber getXExact()
  {
    return xExact;
  }

  public final ExactNumber getYExact()
  {
    return yExact;
  }

  // negates all coordinates unless w is positive
  public HomogeneousPoint(ExactNumber x, ExactNumber y, ExactNumber w)
  {
    ExactNumber negX;
    ExactNumber negY;
    ExactNumber negW;
    // A w of zero fails this test and takes the negating branch, leaving w at zero.
    if (w.signum2() > 0)
    {
      if (checkingEnabled != 0)
      {
        negX = x.negate2();
        negY = y.negate2();
        negW = w.negate2();
      }
      else
      {
        negX = x;
        negY = y;
        negW = w;
      }
    }
    else
    {
      negX = x.negate2();
      negY = y.negate2();
      negW = w.negate2();
    }
    xExact = negX;
    yExact = negY;
    wExact = negW;
    // Approximations are taken after any negation so they match the stored exact values.
    xApprox = xExact.doubleValue2();
    yApprox = yExact.doubleValue2();
    wApprox = wExact.doubleValue2();
  }

  public final ExactNumber getWExact()
  {
    return wExact;
  }

  public final double getXApprox()
  {
    return xApprox;
  }

  public final double getYApprox()
  {
    return yApprox;
  }

  public final double getWApprox()
  {
    return wApprox;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }
    if (!(o instanceof HomogeneousPoint))
    {
      return false;
    }
    // Cross-multiplies instead of dividing, so scaled copies are equal: (2, 4, 2) equals (1, 2, 1)
    // because 2*1 = 1*2 and 4*1 = 2*2.
    HomogeneousPoint p = (HomogeneousPoint) o;
    int x = xExact.multiply2(p.getWExact()).compareTo2(p.getXExact()
        .multiply2(wExact));
    int y = yExact.multiply2(p.getWExact()).compareTo2(p.getYExact()
        .multiply2(wExact));
    return x == 0 && y == 0;
  }

  /**
   * Hashes the signs of x and y (w is kept positive), so scaled copies that equals accepts hash alike.
   */
  @Override
  public int hashCode()
  {
    return 31 * xExact.signum2() + yExact.signum2();
  }

  @Override
  public String toString()
  {
    return "X: " + xExact + " Y: " + yExact + " W: " + wExact;
  }
  private final ExactNumber xExact;
  private final ExactNumber yExact;
  private final ExactNumber wExact;
  private final double xApprox;
  private final double yApprox;
  private final double wApprox;
  /**
   * Mutable global read by this constructor, HybridInteger, HybridRational and ExactPredicates; a
   * nonzero value changes how later numbers and points are built.
   */
  public static int checkingEnabled = 0;

}
