package l.util;

/**
 * Comparisons of numbers (app.util.Comparisons).
 */
public final class Comparisons {
  private Comparisons() {
  }

  /**
   * Passes both values on unchanged.
   */
  public static int compare(double a, double b) {
    return app.util.Comparisons.compare(a, b);
  }
}
