package exact.geometry;

/**
 * A segment from the first to the second point; numerator/denominator is its slope dy/dx, with a
 * zero denominator for a vertical segment.
 */
public class SweepEvent
{
  private final HomogeneousPoint first;
  private final HomogeneousPoint second;
  private final ExactNumber numerator;
  private final ExactNumber denominator;

  public SweepEvent(HomogeneousPoint first, HomogeneousPoint second, GeometricPredicates predicates)
  {
    this.first = first;
    this.second = second;
    // Cross-multiplying by the other point's w keeps dy and dx exact without dividing. From
    // (1,2,1) to (3,8,1) this gives 8 - 2 = 6 over 3 - 1 = 2; both parts carry the factor w1*w2,
    // which cancels in the ratio.
    numerator = second.getYExact().multiply2(first.getWExact())
        .subtract2(first.getYExact().multiply2(second.getWExact()));
    denominator = second.getXExact().multiply2(first.getWExact())
        .subtract2(first.getXExact().multiply2(second.getWExact()));
  }

  public HomogeneousPoint getFirstPoint()
  {
    return first;
  }

  public HomogeneousPoint getSecondPoint()
  {
    return second;
  }

  ExactNumber getNumerator()
  {
    return numerator;
  }

  ExactNumber getDenominator()
  {
    return denominator;
  }
}
