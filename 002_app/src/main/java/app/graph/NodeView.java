/*
 * Holds a port's offset from the center of a realizer and turns it into absolute positions, hit
 * tests and a small painted square. The owner supplies the source and target realizers; a port
 * compares itself by identity with the owner's source port to pick which realizer its offset is
 * relative to. The setters invalidate the owner before they change the offset. writeTo and
 * readFrom store the offset as two floats behind a format byte.
 */
package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.geom.Span;
import app.io.InvalidFormatException;

public class NodeView {

    protected double x;

    protected double y;

    /**
     * Null until setOwner is called; containsPoint and getAnchorPoint need it set, while
     * invalidate skips a null owner.
     */
    protected GraphNode owner;

    public NodeView() {
        this(0.0, 0.0);
    }

    public NodeView(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public NodeView(final NodeView v) {
        this(v.x, v.y);
    }

    public NodeView copy() {
        return new NodeView(x, y);
    }

    /**
     * Rotates the offset a quarter turn: (2, 5) becomes (5, -2).
     */
    public NodeView opposite() {
        return new NodeView(getY(), -getX());
    }

    void setOwner(final GraphNode host) {
        this.owner = host;
    }

    public GraphNode getOwner() {
        return owner;
    }

    public boolean hitTest(final Coordinates c, final double x,
            final double y, final double nw, final double nh,
            final Point2D p) {
        // The parameters shadow the offset fields; the test is passed to the realizer with the
        // given box and result point, and the port offset plays no part in it.
        return c.findIntersection(x, y, nw, nh, p);
    }

    /**
     * Paints the port as a small black square if the owner allows it.
     * 
     * @param g The graphics used to paint this port.
     * @param c The realizer the port offset is relative to.
     */
    public void paint(final Graphics2D g, final Coordinates c) {
        if (GraphNode.isPortPaintingEnabled(owner, g)) {
            // The rectangle is a field that is reused on every call. Example: with a realizer
            // centered at (100, 50) and offset (4, -2), the square spans x 101 to 107 and y 45 to
            // 51.
            final Rectangle2D.Double rect = SharedShapes.getInstance().rectangle;
            rect.height = 6;
            rect.width = 6;
            rect.x = getAbsoluteX(c) - 3;
            rect.y = getAbsoluteY(c) - 3;
            g.setColor(Color.black);
            g.fill(rect);
        }
    }

    protected void invalidate() {
        if (owner != null) {
            owner.invalidate();
        }
    }

    /**
     * Tests if this port collides with the specified coordinates
     * 
     * @param x
     * @param y
     */
    public boolean containsPoint(final double x, final double y) {
        // Only a selected owner's ports can be hit; the test is a 6 by 6 box centered on the
        // absolute port position, inclusive on every edge.
        if (owner.isSelected()) {
            final double px;
            final double py;
            Coordinates c;
            // Identity comparison: a port that is not the owner's source port is treated as the
            // target port.
            if (owner.getSourcePort() == this) {
                c = owner.getSourceRealizer();
                if (Coordinates.FLAG) {
                    c = owner.getTargetRealizer();
                }
            } else {
                c = owner.getTargetRealizer();
            }
            px = getAbsoluteX(c);
            py = getAbsoluteY(c);
            return (px - 3 <= x) && (px + 3 >= x) && (py - 3 <= y)
                    && (py + 3 >= y);
        } else {
            return false;
        }
    }

    Span getAnchorPoint() {
        Coordinates c;
        if (owner.getSourcePort() == this) {
            c = owner.getSourceRealizer();
            if (Coordinates.FLAG) {
                c = owner.getTargetRealizer();
            }
        } else {
            c = owner.getTargetRealizer();
        }
        return new Span(getAbsoluteX(c), getAbsoluteY(c));
    }

    /**
     * Adds the absolute location of this port to the given rectangle.
     */
    public void include(final Rectangle2D box, final Coordinates c) {
        box.add(getAbsoluteX(c), getAbsoluteY(c));
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getAbsoluteX(final Coordinates c) {
        // Example: center x 100 and offset -20 give an absolute x of 80.
        return c.getCenterX() + x;
    }

    public double getAbsoluteY(final Coordinates c) {
        return c.getCenterY() + y;
    }

    public void setX(final double x) {
        final double nx;
        // The owner is invalidated before the new value is stored; with no owner only the field
        // changes.
        invalidate();
        nx = x;
        this.x = nx;
    }

    public void setY(final double y) {
        final double ny;
        invalidate();
        ny = y;
        this.y = ny;
    }

    public void setLocation(final double x, final double y) {
        invalidate();
        this.x = x;
        this.y = y;
    }

    public void writeTo(final ObjectOutputStream out) throws IOException {
        // The leading 1 is the format byte that readFrom accepts; the doubles are narrowed to
        // float, so precision beyond float is lost on a round trip.
        out.writeByte(1);
        out.writeFloat((float) x);
        out.writeFloat((float) y);
    }

    public void readFrom(final ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        final boolean z = Coordinates.FLAG;
        // Format 0 has one extra byte before the two floats, which is read and discarded; format 1
        // is the two floats alone; any other byte raises InvalidFormatException.
        switch (in.readByte()) {
            case 0:
                in.readByte();
                x = in.readFloat();
                y = in.readFloat();
                if (!z) {
                    return;
                }
            case 1:
                x = in.readFloat();
                y = in.readFloat();
                if (!z) {
                    return;
                }
            default:
                throw new InvalidFormatException();
        }
    }

    /**
     * 
     * @return A string describing the offset of this port.
     */
    public String toString() {
        return new StringBuffer().append("Port: (").append(getX()).append(',')
                .append(getY()).append(')').toString();
    }

}
