/*
 * Wraps a two-point Box for sweep layout, keeping it normalized along with a bounding rectangle, a
 * scale computed from the original points and orientation flags. applyMinExtent turns the box into
 * a model variable padded to at least MIN_EXTENT on each axis; getVariable returns null until
 * then.
 */
package app.layout.sweep;

import java.awt.geom.Rectangle2D;
import layout.ChartModel;

class LabelBox {
    private final Box box;
    private final Rectangle2D bounds;
    private final double scale;
    private final boolean flipped;
    private final boolean reversed;
    static final double MIN_EXTENT = 4.0;
    private app.graph.RawNode variable;

    LabelBox(Box box) {
        this(box,false,null);
    }

    LabelBox(Box b,boolean rev, Rectangle2D bo) {
        box = normalize(b);
        scale = b.first().gapTo(b.second());
        // Without explicit bounds, the rectangle is built from the corners of b as given.
        bounds = (bo != null) ?
                bo :
                new Rectangle2D.Double(b.x1(), b.y1(), b.x2() - b.x1(), b.y2() - b.y1());

        reversed=rev;
        // Equal y values mean a horizontal segment, so getEdge then reports the y coordinate
        // instead of x.
        flipped = (b.y1() == b.y2());
    }

    boolean isFlipped() {
        return flipped;
    }

    Box getBox() {
        return box;
    }

    Rectangle2D getBounds() {
        return bounds;
    }

    double getScale() {
        return scale;
    }

    double getEdge() {
        return (flipped) ? box.y1() : box.x1();
    }

    boolean isReversed() {
        return reversed;
    }

    void applyMinExtent(ChartModel m) {
        // Only the first call creates and places a variable; later calls keep it, even for another
        // model.
        if (this.variable != null) return;

        double w = Math.abs(box.x2() - box.x1());
        double h = Math.abs(box.y2() - box.y1());
        double x = Math.min(box.x1() ,box.x2());
        double y = Math.min(box.y1() ,box.y2());

        // A short side grows to MIN_EXTENT about its centre: a width of 1 gives dx 1.5, so x moves
        // left by 1.5 and the width becomes 4.
        if (w < MIN_EXTENT) {
            double dx = (MIN_EXTENT - w) / 2;
            w = MIN_EXTENT;
            x -= dx;
        }
        if (h < LabelBox.MIN_EXTENT) {
            double dx = (MIN_EXTENT - h) / 2;
            h = MIN_EXTENT;
            y -= dx;
        }
        this.variable = m.createVariable();
        m.setSize(this.variable,w,h);
        m.setPosition(this.variable,x,y);
    }

    app.graph.RawNode getVariable() {
        return variable;
    }

    /**
     * The first point ends up with the smaller x, or for a vertical box the smaller-or-equal y.
     */
    static Box normalize(Box b) {
        if (b.x1() < b.x2()) {
            return b;
        } else if (b.x1() > b.x2()) {
            return new Box(b.second(), b.first());
        }
        // Must be vertical
        if (b.y1() <= b.y2()) {
            return b;
        }
        return new Box(b.second(), b.first());
    }
}
