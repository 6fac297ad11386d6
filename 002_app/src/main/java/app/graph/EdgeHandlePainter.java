/*
 * Draws the feedback for an edge being created. It paints the edge itself first. When the owning
 * mode enables target feedback, it also highlights the target candidate and/or the target node,
 * all read from the owner through its static accessors. getBounds grows the edge bounds by those
 * same highlights.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import l.geom.Box;

/**
 * This Paintable paints the feedback for edge handles.
 * 
 */
class EdgeHandlePainter extends EdgeFigure implements Paintable {
	private final EdgeCreationMode owner;

	EdgeHandlePainter(EdgeCreationMode owner) {
		this.owner = owner;
	}

	public void paint(Graphics2D gfx) {
		// The edge is painted first so the highlights land on top of it.
		getPainter(getContext()).paint(gfx);
		if (EdgeCreationMode.isTargetFeedbackEnabled(owner)) {
			if (owner.usesTargetCandidates() && EdgeCreationMode.getTargetCandidate(owner) != null) {
				owner.paintCandidateHighlight(gfx, EdgeCreationMode.getTargetCandidate(owner));
				// With Coordinates.controlFlag off, the candidate highlight is drawn instead of
				// the node highlight, not in addition to it.
				if (!Coordinates.controlFlag) {
					return;
				}
			}
			if (EdgeCreationMode.getTargetNode(owner) != null) {
				owner.paintNodeHighlight(gfx, owner.getGraph().getRealizer(EdgeCreationMode.getTargetNode(owner)));
			}
		}
	}

	public Rectangle getBounds() {
		Rectangle bounds = getEdgeBounds();
		if (EdgeCreationMode.isTargetFeedbackEnabled(owner)) {
			if (EdgeCreationMode.getTargetNode(owner) != null) {
				Coordinates r = owner.getGraph().getRealizer(EdgeCreationMode.getTargetNode(owner));
				bounds = bounds.union(owner.getNodeHighlightShape(r).getBounds()).getBounds();
			}
			if (owner.usesTargetCandidates() && EdgeCreationMode.getTargetCandidate(owner) != null) {
				Box pa = EdgeCreationMode.getTargetCandidate(owner).getBox();
				// Adding the box's two opposite corners stretches the bounds to cover the whole
				// candidate box.
				bounds.add(pa.getX(), pa.getY());
				bounds.add(pa.getX() + pa.getWidth(), pa.getY()
						+ pa.getHeight());
			}
		}
		return bounds;
	}
}
