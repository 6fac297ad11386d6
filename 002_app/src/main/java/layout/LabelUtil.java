package layout;

import graphlib.geom.LabelBounds;
import graphlib.geom.Rect;

public final class LabelUtil {
  /**
   * Bounds without a positive finite size or with a coordinate that is not a number.
   */
  public static boolean hasInvalidBounds(LabelBounds bounds) {
    Rect r = bounds.getBounds();
    // NaN sizes fail the comparisons, so they count as invalid. Zero width or infinite height also
    // count as invalid.
    return !(r.getWidth() > 0 && r.getHeight() > 0 && r.getWidth() < Double.POSITIVE_INFINITY
        && r.getHeight() < Double.POSITIVE_INFINITY) || Double.isNaN(r.getX()) || Double.isNaN(r.getY());
  }
}
