package exact.geometry;

import java.math.BigInteger;

/**
 * An integer of any size.
 */
final class LargeInteger implements Comparable<LargeInteger>
{
  private static final BigInteger MIN = BigInteger.valueOf(Long.MIN_VALUE);
  /**
   * Bounds for fitsInLong.
   */
  private static final BigInteger MAX = BigInteger.valueOf(Long.MAX_VALUE);
  private final BigInteger value;

  private LargeInteger(BigInteger value)
  {
    // Every operation returns a new instance; value never changes after construction.
    this.value = value;
  }

  static LargeInteger valueOf(long value)
  {
    return new LargeInteger(BigInteger.valueOf(value));
  }

  LargeInteger add(LargeInteger other)
  {
    return new LargeInteger(value.add(other.value));
  }

  LargeInteger subtract(LargeInteger other)
  {
    return new LargeInteger(value.subtract(other.value));
  }

  LargeInteger multiply(LargeInteger other)
  {
    return new LargeInteger(value.multiply(other.value));
  }

  LargeInteger negate()
  {
    return new LargeInteger(value.negate());
  }

  int signum()
  {
    return value.signum();
  }

  public int compareTo(LargeInteger other)
  {
    return value.compareTo(other.value);
  }

  double doubleValue()
  {
    // BigInteger.doubleValue rounds to the nearest double, and values beyond double range give
    // infinity.
    return value.doubleValue();
  }

  String toHexString()
  {
    // Negatives keep a minus sign, e.g. -255 gives "-ff", not a two's-complement form.
    return value.toString(16);
  }

  boolean fitsInLong()
  {
    return value.compareTo(MIN) >= 0 && value.compareTo(MAX) <= 0;
  }

  long longValue()
  {
    // Keeps only the low 64 bits, so a value outside long range comes back wrapped: 2^63 gives
    // Long.MIN_VALUE. fitsInLong tells the two cases apart.
    return value.longValue();
  }

  public boolean equals(Object o)
  {
    return o instanceof LargeInteger && value.equals(((LargeInteger) o).value);
  }

  public int hashCode()
  {
    return value.hashCode();
  }

  public String toString()
  {
    return value.toString();
  }
}
