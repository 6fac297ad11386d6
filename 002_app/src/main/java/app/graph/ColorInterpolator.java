package app.graph;

import java.awt.Color;

/**
 * Colours between two colours, alpha included; null when either is missing.
 */
final class ColorInterpolator {
  private final Color from;
  private final Color to;

  private ColorInterpolator(Color from, Color to) {
    this.from = from;
    this.to = to;
  }

  static ColorInterpolator create(Color from, Color to) {
    // Returns null rather than an interpolator when either end is missing; callers must check.
    return from == null || to == null ? null : new ColorInterpolator(from, to);
  }

  Color colorAt(double t) {
    return new Color(mix(from.getRed(), to.getRed(), t), mix(from.getGreen(), to.getGreen(), t), mix(from.getBlue(), to.getBlue(), t),
        mix(from.getAlpha(), to.getAlpha(), t));
  }

  private static int mix(int a, int b, double t) {
    // Rounded linear mix: t = 0.5 between 0 and 255 gives 128. t must stay in 0..1, or a channel
    // can leave 0..255 and Color throws.
    return (int) Math.round((1 - t) * a + t * b);
  }
}
