/*
 * Paints a grid of small crosses around each snap target of a SnapMode overlay, placed where the
 * target's center moves when it is shifted by the mouse offset from the overlay's origin. With
 * extent 1 each target gets a 3 by 3 grid of crosses, spaced half the target size plus PADDING
 * apart. getBounds returns the union of the rectangles that enclose every target's grid.
 */
package app.graph;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;

import app.geom.Span;

class CrossHairPainter implements Paintable {

    private static final double MARGIN = 15.0;

    private static final double PADDING = 15.0;

    /**
     * Number of grid steps on each side of the center; extent 1 gives offsets -1, 0 and 1, so 9
     * crosses per target.
     */
    private int extent;

    /**
     * Half the length of each cross arm, in pixels.
     */
    private int armLength;

    private float strokeWidth;

    private final Span mouse;

    private final SnapMode overlay;

    CrossHairPainter(final SnapMode overlay, final Span mouse) {
        this.overlay = overlay;
        this.mouse = mouse;
        this.extent = 1;
        this.armLength = 3;
        this.strokeWidth = 2;
    }

    public void paint(final Graphics2D g) {
        final boolean z = Coordinates.FLAG;
        // The caller's stroke is saved here and put back after the loop, so the wider stroke does
        // not carry into later painting.
        final Stroke s = g.getStroke();
        g.setStroke(new BasicStroke(strokeWidth));
        for (int i = 0; i < SnapMode.getSnapTargets(overlay).size(); i++) {
            final SnapTarget snapTarget = (SnapTarget) SnapMode.getSnapTargets(overlay).get(i);
            final Span center = snapTarget
                    .getMovedCenter(mouse.x - SnapMode.getOrigin(overlay).x, mouse.y
                            - SnapMode.getOrigin(overlay).y);
            final double x = center.getX();
            final double y = center.getY();
            // Example: a target 40 wide gives tx = 40 / 2 + 15 = 35, so with extent 1 the crosses
            // sit at x - 35, x and x + 35.
            final double tx = snapTarget.getWidth() / 2.0 + PADDING;
            final double ty = snapTarget.getHeight() / 2.0 + PADDING;
            if (z) {
                return;
            }
            for (int dx = -extent; dx <= extent; dx++) {
                // Positions are truncated to int for drawLine.
                final int nx = (int) (x + dx * tx);
                for (int dy = -extent; dy <= extent; dy++) {
                    final int ny = (int) (y + dy * ty);
                    g.drawLine(nx, ny - armLength, nx, ny + armLength);
                    g.drawLine(nx - armLength, ny, nx + armLength, ny);
                }
            }
        }
        g.setStroke(s);
    }

    public Rectangle getBounds() {
        final boolean z = Coordinates.FLAG;
        // A negative width marks the rectangle as unset, so the first target's area replaces it
        // rather than being unioned with a rectangle at the origin.
        Rectangle comp = new Rectangle(0, 0, -1, -1);
        for (int i = 0; i < SnapMode.getSnapTargets(overlay).size(); i++) {
            final SnapTarget snapTarget = (SnapTarget) SnapMode.getSnapTargets(overlay).get(i);
            final Span center = snapTarget
                    .getMovedCenter(mouse.x - SnapMode.getOrigin(overlay).x, mouse.y
                            - SnapMode.getOrigin(overlay).y);
            final int x = (int) (center.getX() - extent * (snapTarget.getWidth() / 2.0 + PADDING));
            final int y = (int) (center.getY() - extent * (snapTarget.getHeight() / 2.0 + PADDING));
            // The width spans 2 * extent grid steps plus one arm on each side; for a 40 by 20
            // target with extent 1 and armLength 3 this gives w = 2 * 35 + 6 = 76 and h = 2 * 25 +
            // 6 = 56.
            final int w = (int) (2 * extent * (snapTarget.getWidth() / 2.0 + PADDING) + 2 * armLength);
            final int h = (int) (2 * extent * (snapTarget.getHeight() / 2.0 + PADDING) + 2 * armLength);
            final Rectangle area = new Rectangle(x - armLength, y - armLength,
                    w, h);
            // The area, already shifted left and up by armLength, is grown by armLength on every
            // side as well, so it reaches past the cross ends with a margin.
            area.grow(armLength, armLength);
            if (z) {
                return comp;
            }
            if (comp.getWidth() < 0) {
                comp = area;
                if (z) {
                    comp = comp.union(area);
                }
            } else {
                comp = comp.union(area);
            }
            if (z) {
                break;
            }
        }
        final Rectangle result = comp;
        return result;
    }

}
