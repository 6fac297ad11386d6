package graphlib.geom;

/**
 * Bounds given as a Rect.
 */
public interface Figure
{
  Rect getBounds();
}
