package app.ui.options;

import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

/**
 * Selects all text of the editor when it gains focus other than by a
 * mouse press.
 */
class SelectAllFocusHandler extends EditorFocusHandler {
    private boolean pressed;
    private final ComboEditor instance;
    
    public SelectAllFocusHandler(ComboEditor instance) {
        super(instance, null);
        this.instance = instance;
        // Tracks whether the focus came from a mouse press.
        pressed = false;
    }

    public void focusGained(FocusEvent fe) {
        // Skips select-all after a click so the caret stays where the user clicked.
        if (!pressed) {
            ComboEditor.getTextField(instance).selectAll();
        }

        // Reset so the next focus gain by keyboard selects all again.
        pressed = false;
    }
    
    public void mousePressed(MouseEvent me) {
        pressed = true;
    }
}
