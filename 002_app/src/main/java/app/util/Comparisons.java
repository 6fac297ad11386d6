package app.util;

/**
 * Comparisons of numbers.
 */
public final class Comparisons {
  private Comparisons() {
  }

  public static int compare(double a, double b) {
    // Double.compare puts NaN above every value and -0.0 below 0.0, unlike the < and == operators.
    return Double.compare(a, b);
  }
}
