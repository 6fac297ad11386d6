package exact.geometry;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ExactPredicatesTest {
  private final ExactPredicates predicates = ExactPredicates.getInstance();

  private HomogeneousPoint p(long x, long y, long w) {
    return new HomogeneousPoint(new HybridInteger(x), new HybridInteger(y), new HybridInteger(w));
  }

  @Test
  void predicatesDecideOrientationAndHulls() {
    assertTrue(predicates.isCounterClockwise(p(0, 0, 1), p(1, 0, 1), p(0, 1, 1)));
    assertTrue(predicates.isClockwise(p(0, 0, 1), p(0, 1, 1), p(1, 0, 1)));
    // The point (4, 4, 2) is the affine point (2, 2), which lies on the line through (0, 0) and
    // (1, 1).
    assertTrue(predicates.isCollinear(p(0, 0, 1), p(1, 1, 1), p(4, 4, 2)));
    HomogeneousPoint[] square = {p(0, 0, 1), p(2, 0, 1), p(2, 2, 1), p(0, 2, 1)};
    assertFalse(predicates.isOutside(square, p(1, 1, 1)));
    assertTrue(predicates.isOutside(square, p(3, 1, 1)));
    assertTrue(predicates.eventComparator().compare(predicates.makeEvent(p(0, 0, 1), p(1, 1, 1)),
        predicates.makeEvent(p(0, 0, 1), p(1, 2, 1))) < 0);
  }

  @Test
  void doublesRoundToTwoPlaces() {
    // The double nearest 1.005 lies just below it, so two-place rounding gives 1.0 rather than
    // 1.01.
    HomogeneousPoint q = predicates.fromDoubles(0.29, 1.005);
    assertEquals(0.29, predicates.affineX(q), 1e-12);
    assertEquals(1.0, predicates.affineY(q), 1e-12);
  }

  @Test
  void scaledPointsAreEqualAndHashAlike() {
    // Points compare by ratio: (2, 4, 6) and (-1, -2, -3) both stand for the affine point (1/3,
    // 2/3).
    assertEquals(p(1, 2, 3), p(2, 4, 6));
    assertEquals(p(1, 2, 3).hashCode(), p(2, 4, 6).hashCode());
    assertEquals(p(1, 2, 3), p(-1, -2, -3));
  }

  @Test
  void negatingTheSmallestLongLeavesTheLongForm() {
    // Negating Long.MIN_VALUE overflows a long, yet the sign must still come out positive.
    assertEquals(1, new HybridInteger(Long.MIN_VALUE).negate2().signum2());
    assertEquals(1, new HybridRational(Long.MIN_VALUE).negate2().signum2());
    assertEquals("-9223372036854775808", LargeInteger.valueOf(Long.MIN_VALUE).toString());
  }
}
