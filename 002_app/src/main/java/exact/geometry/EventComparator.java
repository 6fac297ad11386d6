package exact.geometry;

import java.util.Comparator;

import exact.util.ComparatorMarker;

/**
 * Compares events by numerator/denominator, with zero denominators ordered after all others.
 */
class EventComparator implements Comparator, ComparatorMarker
{

  @Override
  public int compare(Object o1, Object o2)
  {
    SweepEvent event1 = (SweepEvent) o1;
    SweepEvent event2 = (SweepEvent) o2;
    ExactNumber w1 = event1.getDenominator();
    ExactNumber w2 = event2.getDenominator();
    ExactNumber y1 = event1.getNumerator();
    ExactNumber y2 = event2.getNumerator();
    // at least one denominator is zero
    if (w2.signum2() == 0 || w1.signum2() == 0)
    {
      // only the second denominator is zero
      if (w1.signum2() != 0) return -1;
      // only the first denominator is zero
      if (w2.signum2() != 0) return +1;
      // both denominators are zero
      return 0;
    }
    {
      // Cross-multiplying flips the order when the two denominators have opposite signs, so the
      // result is negated in that case.
      int s = y1.multiply2(w2).compareTo2(y2.multiply2(w1));
      if (w1.signum2() * w2.signum2() < 0)
      {
        return -s;
      }
      return s;
    }
  }
}
