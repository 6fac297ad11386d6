/*
 * Zooms the main canvas of an OverviewController when the mouse wheel turns over its overview,
 * keeping the world point under the mouse in place. The constructor registers the listener on the
 * overview. Events whose source is not a PortLabelEditor are ignored, and zooming happens only
 * when the parent's client property Overview.AllowZooming is Boolean.TRUE.
 */
package app.graph;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;

class ZoomWheelListener implements MouseWheelListener {

    OverviewController owner;

    public ZoomWheelListener(final OverviewController owner) {
        this.owner = owner;
        owner.getOverview().addMouseWheelListener(this);
    }

    public void mouseWheelMoved(final MouseWheelEvent e) {
        final boolean z = Coordinates.FLAG;
        final EditRequest canvas = owner.graphView;
        final Object osrc = e.getSource();
        if (!(osrc instanceof PortLabelEditor)) {
            return;
        }
        final PortLabelEditor ol = (PortLabelEditor) osrc;
        final EditRequest view = (EditRequest) ol.getParent();
        if (Boolean.TRUE.equals(view.getClientProperty("Overview.AllowZooming"))) {
            // The world point under the mouse is taken before the zoom, so the view point can then
            // be shifted by how far that point moved.
            final double xo = ol.toWorldX(e.getX());
            final double yo = ol.toWorldY((double) e.getY());
            final double oldZoom = canvas.getZoom();
            int rot = 0;
            // Block scrolls use the wheel rotation and unit scrolls the units to scroll; only the
            // sign counts, and each event changes the zoom by a factor of 1.25 either way.
            if (e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
                rot = e.getWheelRotation();
            }
            if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
                rot = e.getUnitsToScroll();
            }
            if (rot != 0) {
                final Point2D sp = canvas.getViewPoint();
                if (rot > 0) {
                    canvas.setZoom(oldZoom / 1.25);
                    if (z) {
                        canvas.setZoom(oldZoom * 1.25);
                    }
                } else {
                    canvas.setZoom(oldZoom * 1.25);
                }
                final double xn = ol.toWorldX(e.getX());
                final double yn = ol.toWorldY((double) e.getY());
                // Example: if the point under the mouse was at world x 100 before the zoom and 80
                // after it, the view point moves 20 to the right.
                canvas.setViewPoint(sp.getX() + xo - xn, sp.getY()
                        + yo - yn);
                // The overview is updated before the canvas view.
                owner.updateOverview(canvas);
                canvas.updateView();
            }
        }
    }

}
