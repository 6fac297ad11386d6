package app.ui.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import javax.swing.table.TableCellRenderer;

/**
 * A listener that holds weak reference to renderer so that this object and the
 * renderer can be collected.
 */
final class WeakRendererListener implements PropertyChangeListener {
    /**
     * Weak so that registering with the item does not keep the renderer alive.
     */
    private final WeakReference rendererRef;
    
    /**
     * Create a new listener.
     * @param item the item to listen to.
     * @param renderer the renderer to update.
     */
    public WeakRendererListener(OptionItem item, OptionRenderer renderer) {
        rendererRef = new WeakReference(renderer);
        // Registration happens in the constructor, so creating the listener is enough to attach
        // it.
        item.addPropertyChangeListener(ItemProperties.TABLE_RENDERER, this);
    }

    /* javadoc inherited */
    public void propertyChange(PropertyChangeEvent evt) {
        OptionRenderer renderer = (OptionRenderer) rendererRef.get();

        // The renderer was collected, so the listener unregisters itself from the event source.
        if (renderer == null) {
            Object src = evt.getSource();
            if (!(src instanceof PropertyChangeSource)) {
                return;
            }
            ((PropertyChangeSource) src).removePropertyChangeListener(ItemProperties.TABLE_RENDERER, this);
            if (OptionItem.state == 0) {
                return;
            }
        }

        // May be reached with a null renderer, in which case updateRenderer throws on getContext.
        updateRenderer(renderer, evt);
    }
    
    /**
     * Updates the renderer.
     */
    private void updateRenderer(OptionRenderer ri, PropertyChangeEvent evt) {
        ItemNode node = ri.getContext();
        // Only an active node whose renderer context is set receives the new table renderer.
        if (node != null && node.isActive()) {
            Object tcr = evt.getNewValue();
            // A new value that is not a TableCellRenderer, including null, is ignored.
            if (tcr instanceof javax.swing.table.TableCellRenderer) {
                javax.swing.table.TableCellRenderer jcr =
                    (javax.swing.table.TableCellRenderer) tcr;
                OptionRenderer.getDelegate(ri).setRenderer(jcr);
            }
        }
    }
}
