package graphlib.geom;

/**
 * Bounds given as a Rect.
 */
public interface BoundsProvider
{
  Rect getBounds();
}
