/*
 * Exact integer that keeps a long while results provably fit and switches to BigInteger otherwise.
 * Each operation takes the long path only when both operands are small and a sign or magnitude
 * test rules out overflow; other cases compute in BigInteger, and the private constructor narrows
 * results under 64 bits back to a long while checkingEnabled is 0. The BigInteger form is built
 * lazily and cached.
 */
package exact.geometry;

import java.math.BigInteger;

import exact.util.Longs;

class HybridInteger implements ExactNumber
{
  HybridInteger(long value)
  {
    isSmall = true;
    smallValue = value;
    sign = (value == 0) ? 0 : (value > 0) ? 1 : -1;
  }

  /**
   * In the big form, sign 0 and smallValue 1 are placeholders; signum2 and the other methods read
   * the BigInteger whenever isSmall is false.
   */
  private HybridInteger(BigInteger value)
  {
    this.bigValue = value;
    if (this.toBigInteger().bitLength() < 64 && HomogeneousPoint.checkingEnabled == 0)
    {
      isSmall = true;
      smallValue = this.toBigInteger().longValue();
      sign = (smallValue == 0) ? 0 : (smallValue > 0) ? 1 : -1;
    }
    else
    {
      isSmall = false;
      smallValue = 1;
      sign = 0;
    }
  }

  /**
   * Converts once and caches in bigValue, so hashCode and later big paths reuse it.
   */
  private BigInteger toBigInteger()
  {
    if (bigValue == null)
    {
      bigValue = BigInteger.valueOf(smallValue);
    }
    return bigValue;
  }

  public ExactNumber add2(ExactNumber right)
  {
    HybridInteger r = (HybridInteger) right;

    if (this.isSmall && r.isSmall)
    {
      // Two zeros share sign 0 and match none of these branches, so 0 + 0 takes the BigInteger
      // route and is narrowed back.
      if (this.sign != r.sign)
      {
        // Different signs never overflow
        return new HybridInteger(this.smallValue + r.smallValue);
      }
      else if (this.sign > 0 && this.smallValue < POSITIVE_LIMIT && r.smallValue < POSITIVE_LIMIT)
      {
        // Same-sign positive numbers don't overflow
        return new HybridInteger(this.smallValue + r.smallValue);
      }
      else if (this.sign < 0 && this.smallValue > NEGATIVE_LIMIT && r.smallValue > NEGATIVE_LIMIT)
      {
        // Same-sign negative numbers don't overflow
        return new HybridInteger(this.smallValue + r.smallValue);
      }
    }
    // Same-sign operands at or beyond the limits, or any big operand, end up here.
    return new HybridInteger(this.toBigInteger().add(r.toBigInteger()));
  }

  public ExactNumber subtract2(ExactNumber right)
  {
    HybridInteger r = (HybridInteger) right;

    if (this.isSmall && r.isSmall)
    {
      // Check for potential overflow cases
      if (this.sign == r.sign)
      {
        // Same sign subtraction never overflows
        return new HybridInteger(this.smallValue - r.smallValue);
      }
      // Different sign subtraction, check if result fits
      if (this.sign > 0 && this.smallValue < (POSITIVE_LIMIT)
          && r.smallValue > (NEGATIVE_LIMIT))
      {
        return new HybridInteger(this.smallValue - r.smallValue);
      }
      // With the test above: opposite signs with both magnitudes under 2^62 - 1 keep the
      // difference below 2^63 in size; a zero against a nonzero sign passes neither, so 0 - 5 goes
      // through BigInteger.
      if (this.sign < 0 && this.smallValue > (NEGATIVE_LIMIT)
          && r.smallValue < (POSITIVE_LIMIT))
      {
        return new HybridInteger(this.smallValue - r.smallValue);
      }
    }

    return new HybridInteger(this.toBigInteger().subtract(
        r.toBigInteger()));
  }

  public ExactNumber multiply2(ExactNumber right)
  {
    HybridInteger r = (HybridInteger) right;

    if (this.isSmall && r.isSmall)
    {
      // Rough check for potential overflow
      int leftBits = this.bitLength2();
      int rightBits = r.bitLength2();
      // bitLength2 counts leading zeros, so a sum above 64 means the significant bits total under
      // 64 and the product fits: 3 (62 zeros) times 5 (61 zeros) gives 123.
      if (leftBits + rightBits > 64)
      {
        return new HybridInteger(this.smallValue * r.smallValue);
      }
    }
    return new HybridInteger(this.toBigInteger().multiply(
        r.toBigInteger()));
  }

  // number of leading zero bits of the absolute value, cached
  private int bitLength2()
  {
    // Binary search on the highest set bit: for 1000 (10 significant bits) the shifts by 8 and 1
    // succeed, giving 64 - 8 - 2 = 54.
    if (cachedBitLength >= 0) return cachedBitLength;
    long absValue = Math.abs(this.smallValue);
    if (absValue == 0) return (cachedBitLength = 64);
    int result = 64;
    long shifted;
    if ((shifted = absValue >> 32) != 0)
    {
      result -= 32;
      absValue = shifted;
    }
    if ((shifted = absValue >> 16) != 0)
    {
      result -= 16;
      absValue = shifted;
    }
    if ((shifted = absValue >> 8) != 0)
    {
      result -= 8;
      absValue = shifted;
    }
    if ((shifted = absValue >> 4) != 0)
    {
      result -= 4;
      absValue = shifted;
    }
    if ((shifted = absValue >> 2) != 0)
    {
      result -= 2;
      absValue = shifted;
    }
    if ((shifted = absValue >> 1) != 0)
    {
      return (cachedBitLength = result - 2);
    }
    return (cachedBitLength = (int) (result - absValue));
  }

  public int signum2()
  {
    if (isSmall) return sign;
    return toBigInteger().signum();
  }

  public ExactNumber negate2()
  {
    // Long.MIN_VALUE has no positive long counterpart, so it is negated through BigInteger.
    return isSmall && smallValue != Long.MIN_VALUE ? new HybridInteger(-smallValue)
        : new HybridInteger(this.toBigInteger().negate());
  }

  public int compareTo2(Object o)
  {
    HybridInteger r = (HybridInteger) o;
    if (isSmall && r.isSmall)
    {
      return Longs.compare(this.smallValue, r.smallValue);
    }
    return this.toBigInteger().compareTo(r.toBigInteger());
  }

  public double doubleValue2()
  {
    if (isSmall) return smallValue;
    return this.toBigInteger().doubleValue();
  }

  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }
    if (!(o instanceof HybridInteger))
    {
      return false;
    }

    HybridInteger r = (HybridInteger) o;
    // A small and a big instance are unequal whatever their values; only same-form pairs compare
    // values.
    if (this.isSmall != r.isSmall)
    {
      return false;
    }
    if (this.isSmall)
    {
      return this.smallValue == r.smallValue;
    }
    return this.toBigInteger().equals(r.toBigInteger());
  }

  public int hashCode()
  {
    // Built from the BigInteger, so it materializes bigValue.
    return this.toBigInteger().hashCode();
  }

  public String toString()
  {
    return isSmall ? Long.toString(smallValue) : this.toBigInteger().toString();
  }

  private final int sign;
  final boolean isSmall;
  private final long smallValue;
  /**
   * -1 marks the leading-zero count as not yet computed.
   */
  private int cachedBitLength = -1;

  /**
   * Two positive operands below this limit sum to less than 2^63; NEGATIVE_LIMIT mirrors it.
   */
  private static final long POSITIVE_LIMIT = (1L << 62) - 1;

  private static final long NEGATIVE_LIMIT = -((1L << 62) - 1);

  private BigInteger bigValue = null;
}
