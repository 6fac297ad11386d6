/*
 * Same long-or-large scheme as HybridInteger, with LargeInteger as the fallback: results stay in a
 * long while both operands are small and the sign or magnitude tests rule out overflow, and
 * otherwise go through LargeInteger. The LargeInteger constructor keeps a long form when
 * fitsInLong holds and checkingEnabled is 0; small values create their LargeInteger only on
 * demand.
 */
package exact.geometry;

import exact.util.Longs;

class HybridRational implements ExactNumber
{
  HybridRational(long value)
  {
    isSmall = true;
    smallValue = value;
    sign = (value == 0) ? 0 : (value > 0) ? 1 : -1;
  }

  /**
   * The argument is kept as rationalValue in both branches; the big form's sign 0 and smallValue 1
   * are not consulted by the methods here while isSmall is false.
   */
  HybridRational(LargeInteger value)
  {
    this.rationalValue = value;
    if (value.fitsInLong() && HomogeneousPoint.checkingEnabled == 0)
    {
      isSmall = true;
      smallValue = value.longValue();
      sign = (smallValue == 0) ? 0 : (smallValue > 0) ? 1 : -1;
    }
    else
    {
      isSmall = false;
      smallValue = 1;
      sign = 0;
    }
  }

  private LargeInteger toRational()
  {
    if (rationalValue == null)
    {
      rationalValue = LargeInteger.valueOf(smallValue);
    }
    return rationalValue;
  }

  /**
   * Uses rationalValue's sign whenever it exists, covering the big form whose sign field is 0, and
   * the cached sign otherwise.
   */
  int getSign()
  {
    if (rationalValue == null) return sign;
    return rationalValue.signum();
  }

  public ExactNumber add2(ExactNumber a2)
  {
    HybridRational r = (HybridRational) a2;
    if (isSmall && r.isSmall)
    {
      // As in HybridInteger, two zeros fall through all three tests and are added through
      // LargeInteger.
      if (sign != r.sign)
      {
        // Different signs never overflow
        return new HybridRational(smallValue + r.smallValue);
      }
      else if (sign > 0 && smallValue < POSITIVE_LIMIT && r.smallValue < POSITIVE_LIMIT)
      {
        // Same-sign positive numbers don't overflow
        return new HybridRational(smallValue + r.smallValue);
      }
      else if (sign < 0 && smallValue > NEGATIVE_LIMIT && r.smallValue > NEGATIVE_LIMIT)
      {
        // Same-sign negative numbers don't overflow
        return new HybridRational(smallValue + r.smallValue);
      }
    }
    // Narrowing back to a long happens in the LargeInteger constructor, not here.
    return new HybridRational(toRational().add(r.toRational()));
  }

  public ExactNumber subtract2(ExactNumber a2)
  {
    HybridRational r = (HybridRational) a2;
    if (isSmall && r.isSmall)
    {
      // Check for potential overflow cases
      if (sign == r.sign)
      {
        // Same sign subtraction never overflows
        return new HybridRational(smallValue - r.smallValue);
      }
      // Different sign subtraction, check if result fits
      if (sign > 0 && smallValue < (POSITIVE_LIMIT) && r.smallValue > (NEGATIVE_LIMIT))
      {
        return new HybridRational(smallValue - r.smallValue);
      }
      // A zero minus a nonzero matches neither different-sign test, so 0 - 5 is computed with
      // LargeInteger.
      if (sign < 0 && smallValue > (NEGATIVE_LIMIT) && r.smallValue < (POSITIVE_LIMIT))
      {
        return new HybridRational(smallValue - r.smallValue);
      }
    }
    return new HybridRational(this.toRational().subtract(r.toRational()));
  }

  public ExactNumber multiply2(ExactNumber a2)
  {
    HybridRational r = (HybridRational) a2;
    if (isSmall && r.isSmall)
    {
      // Rough check for potential overflow
      int leftBits = this.bitLength();
      int rightBits = r.bitLength();
      // bitLength yields leading zeros, so a sum above 64 guarantees the long product fits: 7 (61
      // zeros) times 9 (60 zeros) gives 121.
      if (leftBits + rightBits > 64)
      {
        return new HybridRational(smallValue * r.smallValue);
      }
    }
    return new HybridRational(this.toRational().multiply(r.toRational()));
  }

  // number of leading zero bits of the absolute value, cached
  private int bitLength()
  {
    // For 1 no shift succeeds and the result is 64 - 1 = 63; cachedBitLength keeps the count after
    // the first call.
    if (cachedBitLength >= 0) return cachedBitLength;
    long absValue = Math.abs(smallValue);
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
    return toRational().signum();
  }

  public ExactNumber negate2()
  {
    // Long.MIN_VALUE is excluded because its negation does not fit in a long.
    return isSmall && smallValue != Long.MIN_VALUE ? new HybridRational(-smallValue)
        : new HybridRational(this.toRational().negate());
  }

  public int compareTo2(Object o)
  {
    HybridRational r = (HybridRational) o;
    if (isSmall && r.isSmall)
    {
      return Longs.compare(smallValue, r.smallValue);
    }
    // Mixed or big operands compare as LargeIntegers, materializing rationalValue for a small
    // side.
    return this.toRational().compareTo(r.toRational());
  }

  public double doubleValue2()
  {
    if (isSmall) return smallValue;
    return this.toRational().doubleValue();
  }

  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }
    if (!(o instanceof HybridRational))
    {
      return false;
    }

    HybridRational r = (HybridRational) o;
    // Instances in different forms never compare equal, even for the same value.
    if (this.isSmall != r.isSmall)
    {
      return false;
    }
    if (this.isSmall)
    {
      return this.smallValue == r.smallValue;
    }
    return this.toRational().equals(r.toRational());
  }

  public int hashCode()
  {
    // Hashes the LargeInteger form, creating it for small values on first use.
    return this.toRational().hashCode();
  }

  public String toString()
  {
  	// Small values print in base 16 with a leading minus for negatives, so -26 prints as -1a; big
  	// values use LargeInteger's toString.
  	return isSmall ? (sign < 0 ? "-" + Long.toHexString( -smallValue): Long.toHexString(smallValue) ): this.toRational().toString();
  }

  final boolean isSmall;
  final long smallValue;
  private final int sign;
  LargeInteger rationalValue = null;
  /**
   * -1 means the leading-zero count is not yet cached; this field and rationalValue are
   * package-visible and mutable.
   */
  int cachedBitLength = -1;

  private static final long POSITIVE_LIMIT = (1L << 62) - 1;

  private static final long NEGATIVE_LIMIT = -((1L << 62) - 1);

}
