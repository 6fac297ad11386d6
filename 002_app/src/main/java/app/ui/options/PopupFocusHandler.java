package app.ui.options;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Focus and popup listener that passes focus loss on to the owner editor
 * unless a popup menu is showing.
 */
class PopupFocusHandler extends MouseAdapter implements FocusListener, javax.swing.event.PopupMenuListener, PropertyChangeListener
    {
        /**
         * True from willBecomeVisible until willBecomeInvisible or canceled.
         */
        private boolean popupVisible;
        private final ItemEditor owner;

        /**
         * Private; creation goes through the constructor that takes a PopupHandlerAccess.
         */
        private PopupFocusHandler(ItemEditor owner)
        {
            this.owner = owner;
        }

        /**
         * Subclasses such as SelectAllOnFocus override this.
         */
        public void focusGained(FocusEvent e) {} // no-op


        public void focusLost(FocusEvent e)
        {
            // ignore focus lost while the popup menu is showing
            if (popupVisible) {
                return;
            }
            // Focus loss is passed on only while no popup is showing.
            ItemEditor.handleFocusLost(owner, e);
        }


        public void popupMenuWillBecomeVisible(PopupMenuEvent e)
        {
            popupVisible = true;
        }


        public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
        {
            popupVisible = false;
        }


        public void popupMenuCanceled(PopupMenuEvent e)
        {
            // A cancelled menu also closes, so the flag is cleared here too.
            popupVisible = false;
        }


        public void propertyChange(PropertyChangeEvent e)
        {
            // move this listener from the old popup menu to the new one
            Object oldValue = e.getOldValue();
            // Null or non-menu values are skipped on either side.
            if (oldValue instanceof JPopupMenu) {
                ((JPopupMenu)oldValue).removePopupMenuListener(this);
            }
            Object newValue = e.getNewValue();
            if (newValue instanceof JPopupMenu) {
                ((JPopupMenu)newValue).addPopupMenuListener(this);
            }
        }

        PopupFocusHandler(ItemEditor owner, PopupHandlerAccess access)
        {
            this(owner);
        }
    }
