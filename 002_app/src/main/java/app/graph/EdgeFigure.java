package app.graph;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * The figure of an edge being drawn: a line from its start to its current end.
 */
public class EdgeFigure {
  /** Paints a figure in one way of drawing. */
  public interface Painter {
    void paint(Graphics2D g);
  }

  private double x1;
  private double y1;
  private double x2;
  private double y2;
  private RenderInfo context = new RenderInfo(1);

  public EdgeFigure() {
  }

  public void setLine(double x1, double y1, double x2, double y2) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  public RenderInfo getContext() {
    return context;
  }

  public Painter getPainter(RenderInfo info) {
    // The painter reads the ends when it runs, so later setLine calls change what it draws.
    return g -> {
      g.setStroke(new BasicStroke(info.width));
      g.draw(new Line2D.Double(x1, y1, x2, y2));
    };
  }

  public Rectangle getEdgeBounds() {
    Rectangle r = new Line2D.Double(x1, y1, x2, y2).getBounds();
    // Grown by the context width rounded up so that a thick line is not clipped: width 1.5 grows
    // the bounds by 2 on each side.
    int grow = (int) Math.ceil(context.width);
    r.grow(grow, grow);
    return r;
  }
}
