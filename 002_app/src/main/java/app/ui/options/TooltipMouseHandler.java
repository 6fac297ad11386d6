package app.ui.options;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * The mouse handler that handles the mouse click and shows tooltips over the
 * items.
 */
class TooltipMouseHandler extends MouseAdapter 
    implements MouseMotionListener {
    private final ChooserGrid container;
    TooltipMouseHandler(ChooserGrid container) {
        this.container = container;
    }

    /**
     * Mouse motion changes triggers the popup tooltips.
     */
    public void mouseMoved(MouseEvent me) {
        // The hover item is recomputed from the pointer on every move, null when outside any item.
        ChooserGrid.setHoverItem(container, container.itemAt(me.getX(), me.getY()));
        ChooserGrid.getPreview(container).show(ChooserGrid.getHoverItem(container));
        
        // No tooltip when nothing is hovered.
        container.setToolTipText(ChooserGrid.getHoverItem(container) == null ? 
                                null : 
                                 TooltipFormatter.format(ChooserGrid.getHoverItem(container), 
                                             ChooserGrid.getTooltipKey(container), 
                                             ChooserGrid.getTooltipSource(container)));
        container.repaint();
    }
    
    /* javadoc inherited */
    public void mouseDragged(MouseEvent me) {
    }
            
    /**
     * Mouse click event is associated to the selection action.
     */
    public void mouseClicked(MouseEvent me) {
        // A click outside any item selects null.
        container.getModel().setSelectedItem
            (container.itemAt(me.getX(), me.getY()));
        // Runs after the model change so it sees the new selection.
        container.afterSelection();
    }
            
    /* javadoc inherited */
    public void mouseExited(MouseEvent me) {
        // Clears the hover so no item stays highlighted after the pointer leaves.
        ChooserGrid.setHoverItem(container, null);
        container.repaint();
    }
}
