package layout;

import graphlib.geom.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * The route of an edge: its end points as offsets from the centers of its end nodes, and its bends
 * in absolute coordinates.
 */
public class EdgeLayout {
  /**
   * Zero offsets put both ends at their node's centre.
   */
  private Point sourcePoint = new Point(0, 0);
  private Point targetPoint = new Point(0, 0);
  private final List<Point> points = new ArrayList<>();

  public Point getSourcePoint() {
    return sourcePoint;
  }

  public Point getTargetPoint() {
    return targetPoint;
  }

  public void setSourcePoint(Point p) {
    sourcePoint = p;
  }

  public void setTargetPoint(Point p) {
    targetPoint = p;
  }

  public int pointCount() {
    return points.size();
  }

  public Point getPoint(int i) {
    return points.get(i);
  }

  /**
   * The index must be below pointCount, or List.set throws.
   */
  public void setPoint(int i, Point p) {
    points.set(i, p);
  }

  public void addPoint(Point p) {
    points.add(p);
  }

  public void removePoint(int i) {
    points.remove(i);
  }

  public void clearPoints() {
    points.clear();
  }

  /**
   * Only the bends are printed, not the end points.
   */
  public String toString() {
    return points.toString();
  }
}
