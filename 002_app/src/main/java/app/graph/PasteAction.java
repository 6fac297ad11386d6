/*
 * Swing action that pastes the contents of a GraphClipboard into its graph and selects what was
 * pasted. It takes the paste point from the PASTE_LOCATION value and replaces it with the current
 * view point when the point lies outside the visible area. It may choose a group node to paste
 * into, following a target group policy. It then selects the added nodes and their edges and
 * stores the next paste location for the following paste. It listens to the clipboard's empty
 * property to keep its enabled state in step.
 */
package app.graph;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.base.IndexedGraph;
import app.base.NodeIterator;
import app.base.RawNode;
import app.geom.Span;
import app.graph.hierarchy.GroupHierarchy;

final class PasteAction extends AbstractAction implements PropertyChangeListener {

    private final GraphClipboard controller;

    PasteAction(final GraphClipboard controller) {
        super("Paste");
        this.controller = controller;
        // The enabled state starts from the clipboard's current emptiness, and propertyChange
        // keeps it current.
        setEnabled(!controller.isEmpty());
        controller.addPropertyChangeListener(this);
    }

    public void actionPerformed(final ActionEvent e) {
        final boolean z = Coordinates.FLAG;
        final RealizerProvider doc = controller.getGraph();
        Span p = (Span) getValue("PASTE_LOCATION");
        if (p == null) {
            p = new Span();
        }
        // The visibility check applies only to an EditRequest view; for other views the stored
        // point is used as it is.
        final ViewHost view = GraphClipboard.getViewSource(controller).getCurrentView();
        if (view instanceof EditRequest) {
            final EditRequest canvas = (EditRequest) view;
            if (!canvas.getVisibleRect().contains(p.x, p.y)) {
                p = new Span(canvas.getViewPoint().getX(),
                        canvas.getViewPoint().getY());
            }
        }
        // Counting nodes before the paste lets the loop below select just the nodes the paste
        // adds; it relies on those nodes coming last in the node sequence.
        final int oldNodeCount = doc.nodeCount();
        byte targetGroupPolicy;
        RawNode targetGroup = null;
        // A Byte stored under PASTE_TARGET_GROUP_POLICY on this action overrides the controller's
        // policy; any other value, or none, falls back to the controller.
        final Object targetGroupPolicyVar = getValue("PASTE_TARGET_GROUP_POLICY");
        if (targetGroupPolicyVar instanceof Byte) {
            targetGroupPolicy = ((Byte) targetGroupPolicyVar).byteValue();
            if (z) {
                targetGroupPolicy = controller.getPasteTargetGroupPolicy();
            }
        } else {
            targetGroupPolicy = controller.getPasteTargetGroupPolicy();
        }
        pasting: {
            // Policy 1 takes the first group node among the nodes hit at the paste point, policy 2
            // searches all group nodes by position, and any other policy pastes with no target
            // group.
            groupSearch: switch (targetGroupPolicy) {
                case 1: {
                    final ViewHost view2 = GraphClipboard.getViewSource(controller).getCurrentView();
                    HitInfo2 hi;
                    hitTest: {
                        if (view2 instanceof EditRequest) {
                            final EditRequest canvas2 = (EditRequest) view2;
                            // An EditRequest view does the hit test itself; otherwise a HitInfo2
                            // is built directly from the document's hits at the paste point.
                            hi = canvas2.getHitInfo(p.getX(), p.getY(), 1, false);
                            if (!z) {
                                break hitTest;
                            }
                        }
                        hi = new HitInfo2(doc, new HitTester().findHits(doc, 1),
                                p.getX(), p.getY(), false);
                    }
                    final GroupHierarchy hierarchy = doc.getHierarchy();
                    // With no hierarchy or no hit nodes there is no group to find, and the switch
                    // is left with targetGroup still null.
                    if ((hierarchy != null) && hi.hasHitNodes()) {
                        final IndexedGraph hitNodes = hi.hitNodes();
                        do {
                            if (!hitNodes.ok()) {
                                break groupSearch;
                            }
                            final RawNode node = (RawNode) hitNodes.current();
                            if (hierarchy.isGroupNode(node)) {
                                targetGroup = node;
                                break groupSearch;
                            }
                            hitNodes.next();
                        } while (!z);
                        // continues with the center search below
                    } else {
                        break;
                    }
                }
                case 2: {
                    boolean foundInside = false; // any group containing the point yet?
                    double min = Double.POSITIVE_INFINITY; // distance of closest group so far
                    final GroupHierarchy hierarchy = doc.getHierarchy();
                    final NodeIterator nodes = doc.nodeSequence();
                    while (nodes.ok()) {
                        final RawNode node = nodes.node();
                        if (z) {
                            break pasting;
                        }
                        candidate: {
                            if ((hierarchy != null) && hierarchy.isGroupNode(node)) {
                                final Coordinates realizer = doc.getRealizer(node);
                                // Groups that contain the point win: until one is found the
                                // nearest group center is kept, and after that only containing
                                // groups with closer centers replace it. Example: a group 50 away
                                // that does not contain the point is chosen first, then a
                                // containing group 80 away replaces it and sets min to 80.
                                if (foundInside) {
                                    if (!realizer.contains(p.getX(), p.getY())) {
                                        break candidate;
                                    }
                                    final double dist = p.distanceTo(
                                            realizer.getCenterX(), realizer.getCenterY());
                                    if (!(min > dist)) {
                                        break candidate;
                                    }
                                    min = dist;
                                    targetGroup = node;
                                    if (!z) {
                                        break candidate;
                                    }
                                }
                                if (realizer.contains(p.getX(), p.getY())) {
                                    min = p.distanceTo(
                                            realizer.getCenterX(), realizer.getCenterY());
                                    targetGroup = node;
                                    foundInside = true;
                                    if (!z) {
                                        break candidate;
                                    }
                                }
                                final double dist = p.distanceTo(
                                        realizer.getCenterX(), realizer.getCenterY());
                                if (min > dist) {
                                    min = dist;
                                    targetGroup = node;
                                }
                            }
                        }
                        nodes.next();
                        if (z) {
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // targetGroup is passed as null when no group was chosen; the views are updated before
            // the new nodes are selected.
            controller.paste(doc, targetGroup, p.getX(), p.getY());
            doc.updateViews();
        }
        // Walks back from the last node once for each added node; with 10 nodes before the paste
        // and 13 after, the last three nodes and their edges are selected.
        final NodeIterator cursor = doc.nodeSequence();
        cursor.toLast();
        int newNodeCount = oldNodeCount;
        while (newNodeCount < doc.nodeCount()) {
            doc.setSelected(cursor.node(), true);
            doc.setEdgesSelected(cursor.node().edges(),
                    true);
            newNodeCount++;
            cursor.prev();
            if (z) {
                return;
            }
            if (z) {
                break;
            }
        }
        // The controller derives the next location from this paste point, so a repeated paste with
        // no new PASTE_LOCATION uses that point.
        putValue("PASTE_LOCATION", controller
                .getNextPasteLocation(p.x, p.y));
        doc.repaintViews();
    }

    public void propertyChange(final PropertyChangeEvent evt) {
        // Only changes to the empty property affect the enabled state.
        if (!evt.getPropertyName().equals("empty")) {
            return;
        }
        setEnabled(!controller.isEmpty());
    }

}
