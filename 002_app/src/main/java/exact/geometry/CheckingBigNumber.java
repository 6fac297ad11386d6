/*
 * Cross-checks one big-integer class against java.math.BigInteger: each number carries a
 * LargeInteger value and a BigInteger control, every arithmetic operation runs on both, and each
 * result is verified on construction by comparing their base-16 text. Sign, comparison, equality
 * and double conversion are computed from value and checked against the control, throwing
 * IllegalStateException when the two disagree. Operands of any other ExactNumber class are
 * rejected with IllegalArgumentException.
 */
package exact.geometry;

import java.math.BigInteger;

class CheckingBigNumber implements ExactNumber
{

  /**
   * Both halves start from the same long; construction still goes through the private constructor
   * so verify runs.
   */
  public CheckingBigNumber(long value)
  {
    this(LargeInteger.valueOf(value), BigInteger.valueOf(value));
  }

  /**
   * Every arithmetic result is built here, so a divergence surfaces at the operation that produced
   * it rather than at a later comparison.
   */
  private CheckingBigNumber(LargeInteger value, BigInteger controlBig)
  {
    this.value = value;
    this.controlBig = controlBig;
    verify();
  }

  /**
   * Adds pairwise, value with value and control with control; subtract2, multiply2 and negate2
   * follow the same pattern.
   */
  public ExactNumber add2(ExactNumber right)
  {
    if (right instanceof CheckingBigNumber) {
      CheckingBigNumber r = (CheckingBigNumber) right;
      return new CheckingBigNumber(
          value.add(r.value),
          controlBig.add(r.controlBig));
    }
    else
      throw new IllegalArgumentException("Argument not a CheckingBigIntegerNT");
  }

  public ExactNumber subtract2(ExactNumber right)
  {
    if (right instanceof CheckingBigNumber) {
      CheckingBigNumber r = (CheckingBigNumber) right;
      return new CheckingBigNumber(
          value.subtract(r.value),
          controlBig.subtract(r.controlBig));
    }
    else
      throw new IllegalArgumentException("Argument not a CheckingBigIntegerNT");
  }

  public ExactNumber multiply2(ExactNumber right)
  {
    if (right instanceof CheckingBigNumber) {
      CheckingBigNumber r = (CheckingBigNumber) right;
      return new CheckingBigNumber(
          value.multiply(r.value),
          controlBig.multiply(r.controlBig));
    }
    else
      throw new IllegalArgumentException("Argument not a CheckingBigIntegerNT");
  }

  /**
   * Returns the sign of value only after it matches the control's sign.
   */
  public int signum2()
  {
    int signum1 = value.signum();
    try
    {
      if (signum1 != controlBig.signum()) throw new IllegalStateException(
          "Sign is not equal to control");
    }
    catch(IllegalArgumentException rv)
    {
      throw rv;
    }
    return signum1;
  }

  public ExactNumber negate2()
  {
    return new CheckingBigNumber(value.negate(), controlBig.negate());
  }

  /**
   * Each half is compared with the argument's matching half, and both must order the pair the same
   * way.
   */
  public int compareTo2(Object o)
  {
    if (o instanceof CheckingBigNumber) {
      CheckingBigNumber r = (CheckingBigNumber) o;
      int value2 = value.compareTo(r.value);
      try
      {
        if (value2 != controlBig.compareTo(r.controlBig)) throw new IllegalStateException(
            "Comparison is not equal to control");
      }
      catch(IllegalArgumentException rv)
      {
        throw rv;
      }
      return value2;
    }
    else
      throw new IllegalArgumentException("Argument not a CheckingBigIntegerNT");
  }

  /**
   * Identity and type tests come first; for two CheckingBigNumbers both halves must agree on
   * equality, and disagreement throws rather than returning.
   */
  public boolean equals(Object o)
  {
    try
    {
      if (o == this) return true;
    }
    catch(IllegalArgumentException rv)
    {
      throw rv;
    }
    try
    {
      if (!(o instanceof CheckingBigNumber)) return false;
    }
    catch(IllegalArgumentException rv)
    {
      throw rv;
    }
    CheckingBigNumber checkingBigIntegerNT = (CheckingBigNumber) o;
    boolean value3 = value.equals(checkingBigIntegerNT.value);
    boolean controlBig1 = controlBig.equals(checkingBigIntegerNT.controlBig);
    try
    {
      if (value3 != controlBig1) throw new IllegalStateException(
          "Different equality for value and control");
    }
    catch(IllegalArgumentException rv)
    {
      throw rv;
    }
    return value3;
  }

  /**
   * Hashing value alone is consistent with equals, which returns value's equality and throws if
   * the control disagrees.
   */
  public int hashCode()
  {
    return value.hashCode();
  }

  public double doubleValue2()
  {
    double value2 = value.doubleValue();
    try
    {
      // Relative tolerance of 1e-7: for value2 = 1e10 a gap of up to 1000 passes, while value2 = 0
      // requires the control to convert to exactly 0.
      if (Math.abs(value2 - controlBig.doubleValue()) > Math
          .abs(value2 * 0.0000001)) throw new IllegalStateException(
          "Double value is not equal to control");
    }
    catch(IllegalArgumentException rv)
    {
      throw rv;
    }
    return value2;
  }

  private void verify()
  {
    try
    {
      // The two halves must render identical base-16 strings.
      if (!value.toHexString().equals(controlBig.toString(16)))
        throw new IllegalStateException("Value is not equal to control");
    }
    catch(IllegalArgumentException rv)
    {
      throw rv;
    }
  }

  BigInteger controlBig;
  LargeInteger value;
}
