/*
 * Highlights the node that a grouping drop would land on at the drag mode's current mouse
 * position. paint and getBounds each look the target up again, so both follow the latest mouse
 * coordinates.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import l.graph.RawNode;

/**
 * This Paintable paints the current grouping drop target, if there is one,
 * highlighted.
 * 
 */
class GroupingDropTargetPainter implements Paintable {
	private final DragMode owner;

	GroupingDropTargetPainter(DragMode owner) {
		this.owner = owner;
	}

	public void paint(Graphics2D gfx) {
		RawNode groupingDropTarget = findDropTarget();
		if (groupingDropTarget != null) {
			owner.paintHighlight(gfx, owner.getGraph().getRealizer(groupingDropTarget));
		}
	}

	public Rectangle getBounds() {
		RawNode groupingDropTarget = findDropTarget();
		if (groupingDropTarget != null) {
			return owner.getHighlightShape(owner.getGraph().getRealizer(groupingDropTarget)).getBounds();
		}
		// A negative-size rectangle is empty, which reports that nothing is painted.
		return new Rectangle(0, 0, -1, -1);
	}

	private RawNode findDropTarget() {
		Object groupingDropTarget = owner.getGroupingDropTarget(DragMode.getMouseX(owner), DragMode.getMouseY(owner));
		// Any result that is not a RawNode, null included, counts as no target.
		if (groupingDropTarget instanceof RawNode) {
			return (RawNode) groupingDropTarget;
		}
		return null;
	}
}
