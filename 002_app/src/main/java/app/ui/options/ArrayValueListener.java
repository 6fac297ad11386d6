package app.ui.options;

import java.beans.PropertyChangeEvent;

/**
 * Updates the choices of an editor when the available values of its item
 * change, keeping the current selection.
 */
final class ArrayValueListener extends EditorPropertyListener {
    public ArrayValueListener(ChoiceEditor node) {
        super(ItemProperties.AVAILABLE_VALUES, node);
    }

    /* javadoc inherited */
    void updateArrayValue(ChoiceEditor node, PropertyChangeEvent evt) {
        // Inactive editors ignore changes to the available values.
        if (node.isActive()) {
            // The selection is saved before the choices are replaced and restored afterwards.
            Object val = node.getModel().getSelection();
            node.setChoices((Object[]) evt.getNewValue());
            node.select(val);
        }
    }
}
