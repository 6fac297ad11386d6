package layout;

import graphlib.base.ObjectList;
import graphlib.geom.LabelBounds;
import graphlib.geom.Point;
import graphlib.geom.Rect;
import graphlib.geom.Size;

/**
 * Stores label placement as a distance and an angle relative to the edge's first segment, so a
 * label follows its edge when the end nodes or first bend move.
 */
public class LabelLayoutFactory implements LabelLayouter {

  public Object createDefaultParams() {
    // Default when no parameters are given: distance 20, angle 20 degrees added to the segment
    // angle, ratio 0.
    return new LabelParameter(20.0d, Math.toRadians(20.0d), 0.0d);
  }

  public Object computeLabelParameters(LabelBounds lb,
                                       EdgeLayout ctx,
                                       NodeLayout edgeTailInset,
                                       NodeLayout edgeHeadInset) {
    // cannot create meaningful parameters for empty labels.
    if (LabelUtil.hasInvalidBounds(lb)) {
      // Zero-size or otherwise invalid bounds have no usable center, so no parameters can be
      // derived from them.
      throw new IllegalArgumentException("Invalid label bounds: " + lb);
    }
    // 1. calculate angle between source node center and target node center
    Point srcCenter = ctx.getSourcePoint();
    // Source point shifted by the tail inset's offset plus half its size; for example, offset
    // (0,0) and size 30x10 moves it by (15,5).
    Point labelCenter = new Point(srcCenter.getX() + edgeTailInset.getX() + edgeTailInset.getWidth() / 2.0d,
        srcCenter.getY() + edgeTailInset.getY() + edgeTailInset.getHeight() / 2.0d);
    // without bends the target node center is used, otherwise the first bend
    Point targetCenter;
    // The reference direction runs to the first bend if there is one, so the angle matches the
    // first visible segment.
    if (ctx.pointCount() == 0) {
      targetCenter = ctx.getTargetPoint();
      targetCenter = new Point(targetCenter.getX() + edgeHeadInset.getX() + edgeHeadInset.getWidth() / 2.0d,
          targetCenter.getY() + edgeHeadInset.getY() + edgeHeadInset.getHeight() / 2.0d);
    } else {
      targetCenter = ctx.getPoint(0);
    }

    double mainAngle = computeAngle(labelCenter, targetCenter);
    // center of the label:
    double sx = lb.getBounds().getWidth() / 2.0d;
    double sy = lb.getBounds().getHeight() / 2.0d;
    Point pl = new Point(lb.getBounds().getX() + sx,
        lb.getBounds().getY() + sy);
    // 2. calculate angle between source node center and label center relative to mainAngle
    mainAngle = computeAngle(labelCenter, pl) - mainAngle;
    // 3. calculate distance between source node center and label center
    double dx = pl.getX() - labelCenter.getX();
    double dy = pl.getY() - labelCenter.getY();
    // For coincident points the distance is set to 0 directly, so no square root is taken of zero.
    double distance = dx == 0 && dy == 0 ? 0 : Math.sqrt(dx * dx + dy * dy);
    // The ratio is copied unchanged from the label bounds; it is not used in the distance or angle
    // computed here.
    return newParameters(distance, mainAngle, lb.getRatio());
  }

  private Object newParameters(double distance, double angle, double absDistanceRatio) {
    return new LabelParameter(distance, angle, absDistanceRatio);
  }

  /**
   * Returns the angle in radians in the range -pi to pi; for identical points it returns 0 instead
   * of the atan2 result.
   */
  private double computeAngle(Point sp, Point tp) {
    double dx = tp.getX() - sp.getX();
    double dy = tp.getY() - sp.getY();
    double angle = dx == 0 && dy == 0 ? 0 : Math.atan2(dy, dx);
    return angle;
  }

  // PlaceLabel
  public LabelBounds placeLabel(Size lb,
                                EdgeLayout ctx,
                                NodeLayout edgeTailInset,
                                NodeLayout edgeHeadInset,
                                Object params) {
    // 1. calculate angle between source node center and target node center
    Point srcCenter = ctx.getSourcePoint();
    // Must use the same reference point and segment choice as computeLabelParameters, or stored
    // parameters would no longer round-trip.
    Point labelCenter = new Point(srcCenter.getX() + edgeTailInset.getX() + edgeTailInset.getWidth() / 2.0d,
        srcCenter.getY() + edgeTailInset.getY() + edgeTailInset.getHeight() / 2.0d);
    Point targetCenter;
    // without bends the target node center is used, otherwise the first bend
    if (ctx.pointCount() == 0) {
      targetCenter = ctx.getTargetPoint();
      targetCenter = new Point(targetCenter.getX() + edgeHeadInset.getX() + edgeHeadInset.getWidth() / 2.0d,
          targetCenter.getY() + edgeHeadInset.getY() + edgeHeadInset.getHeight() / 2.0d);
    } else {
      targetCenter = ctx.getPoint(0);
    }
    double mainAngle = computeAngle(labelCenter, targetCenter);
    // A null params falls back to the defaults; any other type than LabelParameter causes a
    // ClassCastException.
    LabelParameter lbParams =
            (LabelParameter) (
                    params != null
                            ? params
                            : createDefaultParams());
    // 2. rotate the label position around the source node center according to the saved angle
    double a = mainAngle + lbParams.angle;
    double c = Math.cos(a);
    double s = Math.sin(a);
    LabelBounds label = new LabelBounds(0.0d, 0.0d, lb.getWidth(), lb.getHeight());
    label.setRatio(lbParams.getRatio());
    // Polar to Cartesian: with distance 10 and angle 0 the label center lies 10 units along the
    // first segment.
    Point p = new Point(labelCenter.getX() + c * lbParams.distance, labelCenter.getY() + s * lbParams.distance);
    Rect lbBB = label.getBounds();
    // Moving to the top-left corner and then adding half the size again leaves p.x and p.y set
    // back to the computed center.
    p = new Point(p.x - lbBB.getWidth() / 2.0d, p.y - lbBB.getHeight() / 2.0d);
    label.setCenter(p.x + lbBB.getWidth() * .5d, p.y + lbBB.getHeight() * .5d);
    return label;
  }

  public ObjectList createLabelLayouts(LabelHost labelHost, EdgeLayout ctx, NodeLayout edgeTailInset, NodeLayout edgeHeadInset) {
    ObjectList collection = new ObjectList();
    // The flag is read from the host's model and handed to the single layout created here.
    boolean removePoints = labelHost.getLabelModel().isRemovePoints();
    EdgeLabelLayout ll = new EdgeLabelLayout(labelHost.getShape(), labelHost.getParameter(), labelHost, removePoints);
    collection.add(ll);
    // The list always holds exactly one layout.
    return collection;
  }
}
