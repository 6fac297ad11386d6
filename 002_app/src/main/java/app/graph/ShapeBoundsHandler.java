/*
 * Callback interface with one method that takes a PortLabelRealizer and a Rectangle2D.
 */
package app.graph;

import java.awt.geom.Rectangle2D;

public interface ShapeBoundsHandler {
    void handle(final PortLabelRealizer pr, final Rectangle2D r);
}
