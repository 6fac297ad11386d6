/*
 * Clears the owner's current transfer when a drag started from it ends, whether or not the drop
 * succeeded.
 */
package app.graph;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler2 extends DragSourceAdapter {

    private final DragSupport owner;

    DragEndHandler2(final DragSupport owner) {
        this.owner = owner;
    }

    public void dragDropEnd(final DragSourceDropEvent dsde) {
        DragSupport.setCurrentTransfer(owner, null);
    }

}
