package app.graph;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import javax.swing.JComponent;

/**
 * A view of a graph: the world is shown from its view point (the upper left corner) at a zoom.
 */
public class EditRequest extends JComponent implements ViewHost, GraphView {
  private final RealizerProvider graph;
  private double viewX;
  private double viewY;
  private double zoom = 1;

  public EditRequest(RealizerProvider graph) {
    this.graph = graph;
    graph.registerView(this);
  }

  public RealizerProvider getGraph() {
    return graph;
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
  }

  public Point2D getViewPoint() {
    return new Point2D.Double(viewX, viewY);
  }

  public void setViewPoint(double x, double y) {
    viewX = x;
    viewY = y;
  }

  /** Shows the whole graph. */
  public void fitContent() {
    fit(graph.getBoundingBox());
  }

  public void fit(Rectangle area) {
    // Zoom changes only when both the view and the area have a size; otherwise it is kept and only
    // the centring is done.
    if (getWidth() > 0 && getHeight() > 0 && area.width > 0 && area.height > 0) {
      // The smaller scale fits both ways: an 800 by 600 view over a 400 by 100 area gives min(2,
      // 6) = 2.
      zoom = Math.min(getWidth() / (double) area.width, getHeight() / (double) area.height);
    }
    // The view point is the upper left corner: half a view span, in world units, left of and above
    // the area centre.
    viewX = area.getCenterX() - getWidth() / (2 * zoom);
    viewY = area.getCenterY() - getHeight() / (2 * zoom);
  }

  /** What lies at a world point (mode as in HitTester). */
  public HitInfo2 getHitInfo(double x, double y, int mode, boolean firstOnly) {
    return new HitInfo2(graph, new HitTester().findHits(graph, mode), x, y, firstOnly);
  }

  /** Repaints the area, or the whole view when no area is given. */
  public void repaint(Rectangle area) {
    if (area == null) {
      repaint();
    } else {
      super.repaint(area);
    }
  }

  /** Repaints the view after a change. */
  public void updateView() {
    repaint();
  }

  protected void paintComponent(Graphics g) {
    // Works on a copy so that the transform does not carry over to the caller's Graphics.
    Graphics2D g2 = (Graphics2D) g.create();
    // World to screen: screen = (world - view point) * zoom.
    g2.transform(new AffineTransform(zoom, 0, 0, zoom, -viewX * zoom, -viewY * zoom));
    for (graph.base.RawNode node : graph.nodes()) {
      Coordinates r = graph.getRealizer(node);
      Rectangle2D box = new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
      // A null fill leaves the box hollow; the outline is always drawn.
      if (r.getFillColor() != null) {
        g2.setColor(r.getFillColor());
        g2.fill(box);
      }
      g2.setColor(r.getLineColor());
      g2.draw(box);
    }
    // Drawables paint after the nodes, so they appear on top.
    for (graph.base.Cursor it = graph.drawables(); it.hasNext(); it.advance()) {
      ((Paintable) it.next()).paint(g2);
    }
    g2.dispose();
  }
}
