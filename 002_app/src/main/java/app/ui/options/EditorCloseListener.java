package app.ui.options;

import javax.swing.event.CellEditorListener;

/**
 * The listener that tells the table when cell editing is canceled or
 * stopped.
 */
class EditorCloseListener implements CellEditorListener {
    private final OptionTable owner;

    EditorCloseListener(OptionTable owner) {
        this.owner = owner;
    }

    /* javadoc inherited */
    public void editingCanceled(javax.swing.event.ChangeEvent changeEvent) 
    {
        // Delegates so the table handles cancellation itself.
        OptionTable.onEditingCanceled(owner);
    }

    /* javadoc inherited */
    public void editingStopped(javax.swing.event.ChangeEvent changeEvent) 
    {
        // Delegates so the table handles a stopped edit itself.
        OptionTable.onEditingStopped(owner);
    }
}
