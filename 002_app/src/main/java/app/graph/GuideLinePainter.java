/*
 * Paints a vertical guide line at the GuideMode anchor's x, spanning from the anchor to the new
 * mouse position with 60 units of overhang at each end, and draws a handle at the anchor.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

import app.geom.Span;

class GuideLinePainter implements Paintable {

    private final Span newMouse;

    private final GuideMode owner;

    GuideLinePainter(final GuideMode owner, final Span newMouse) {
        this.owner = owner;
        this.newMouse = newMouse;
    }

    public void paint(final Graphics2D g) {
        final double top = Math.min(owner.getAnchor().y, newMouse.y);
        final double bottom = Math.max(owner.getAnchor().y, newMouse.y);
        g.draw(new Line2D.Double(owner.getAnchor().x, top - 60.0,
                owner.getAnchor().x, bottom + 60.0));
        HandlePainter.paintHandle(g, owner.getAnchor().x,
                owner.getAnchor().y);
    }

    public Rectangle getBounds() {
        final double top = Math.min(owner.getAnchor().y, newMouse.y);
        final double bottom = Math.max(owner.getAnchor().y, newMouse.y);
        // Example: anchor y 100 and mouse y 200 give top 100 and bottom 200, so the box starts at
        // y 30 with height 240, reaching 10 beyond each line end, and is 20 wide around the line.
        return new Rectangle(
                (int) (owner.getAnchor().x - 10.0),
                (int) (top - 60.0 - 10.0),
                20,
                (int) (bottom - top + 140.0));
    }

}
