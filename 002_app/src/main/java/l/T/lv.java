package l.T;

public final class lv {
  /**
   * Double.compare puts NaN above every other value and -0.0 below 0.0, unlike the < operator.
   */
  public static int l(double a, double b) {
    return Double.compare(a, b);
  }

  public static int l(int a, int b) {
    return Integer.compare(a, b);
  }
}
