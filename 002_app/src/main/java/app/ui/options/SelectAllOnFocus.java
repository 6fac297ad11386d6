package app.ui.options;

import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

/**
 * Focus handler that selects the whole editor text when focus is gained
 * without a preceding mouse press.
 */
final class SelectAllOnFocus extends PopupFocusHandler
{
    private boolean pointerPressed;
    private final ItemEditor owner;

    SelectAllOnFocus(ItemEditor owner)
    {
        // No access token is passed to the parent.
        super(owner, null);
        this.owner = owner;
        pointerPressed = false;
    }


        public void focusGained(FocusEvent e)
        {
            // 'select all' only when focus was not gained by a mouse press
            if (!pointerPressed) {
                owner.editorField.selectAll();
            }
            // Cleared on every focus gain, so a later keyboard focus selects all again.
            pointerPressed = false;
        }


        public void mousePressed(MouseEvent e)
        {
            pointerPressed = true;
        }
    }
