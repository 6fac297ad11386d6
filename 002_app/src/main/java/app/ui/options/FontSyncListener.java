/*
 * Property-change listener that reapplies a fixed font to a text component, passing the event's
 * new value and the stored font to TextFontSupport.applyFont.
 */
package app.ui.options;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.text.JTextComponent;

final class FontSyncListener implements PropertyChangeListener {
    final JTextComponent component;
    final Font font;

	FontSyncListener(JTextComponent component, Font font)
	{

		super();
		this.component = component;
		this.font = font;
	}

	/**
	 * The property name is not checked, so the place where this listener is registered decides
	 * which changes trigger it.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
        TextFontSupport.applyFont(component,
                                                         evt.getNewValue(), font);
	}
}
