package graphlib.util;

public final class Comparisons
{
  /**
   * Same result as Integer.compare, which cannot overflow the way a - b can.
   */
  public static int compare(int a, int b)
  {
    return Integer.compare(a, b);
  }
}
