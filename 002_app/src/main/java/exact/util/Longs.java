package exact.util;

public final class Longs
{
  public static int compare(long a, long b)
  {
    // Long.compare is used rather than a - b, which could overflow for distant values.
    return Long.compare(a, b);
  }
}
