/*
 * Edits a color option through a small swatch button. Construction reads the item's color, builds
 * the ColorButton and sends clicks either to a ColorPicker popup or straight to a color chooser.
 * The popup calls back through the ColorEditorHook methods. Every value change passes through
 * applyColor, which asks vetoable listeners first and only then stores the color, repaints the
 * swatch and fires the value event. The none-selected flag is kept separately and blanks the
 * swatch while it is set.
 */
package app.ui.options;

import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyVetoException;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/**
 * A color editor which displays a color by filling a small button with a color
 */
class ColorButtonEditor extends EditorBase implements ColorEditorHook {
    private ColorButton button;
    private Color currentColor;
    /**
     * Captured before any change to the button so that leaving the none-selected state can restore
     * it.
     */
    private Color defaultBackground;
	/**
	 * True while the editor shows "none selected"; this is not the button's own pressed state.
	 */
	private boolean selected;

    public ColorButtonEditor(ColorOptionItem item, ActionFactory options) {
        super(item);
        buildButton(item, options);
    }

    private void buildButton(ColorOptionItem item, ActionFactory options) {
        // Converted through ColorNames.toColor, unlike currentColor below.
        Color initialColor = ColorNames.toColor(item.getValue2());
        button = new ColorButton(initialColor, ColorOptionItem.getSwatchStyle(item),
                              ColorOptionItem.getSwatchLayout(item));

		button.setMinimumSize(new Dimension(20, 16));
		button.setPreferredSize(new Dimension(20, 16));
		button.setHorizontalAlignment(SwingConstants.LEADING);

		defaultBackground = button.getBackground();

		// if the option allows color selection, create a popup menu button else make it a plain button.
		if (item.isRecentPaletteShown() ||
			item.isNoColorAllowed() ||
			item.isDefaultPaletteShown())
		{
			// The editor registers as the picker's hook, so palette picks come back through
			// selectAndCloseObject and popup openings through reset.
			ColorPicker menuButton = new ColorPicker(item, button, options);
			menuButton.addListener(this);
			button.addActionListener(new ColorPopupListener(this, menuButton));

			if (OptionItem.flowFlag != 0) {
				button.addActionListener(new ColorChooserListener(this, item, options));
			}
		}
		else
		{
			button.addActionListener(new ColorChooserListener(this, item, options));

		}

		// Taken by a direct cast, so the item's value must be a Color or null here; any other type
		// throws ClassCastException.
		currentColor = (Color)optionItem.getValue2();
		selected = false;

		// Runs after selected is false, so a modified item flips the flag to true and fires the
		// none-selected event once.
		setNoneSelected(optionItem.isModified());

		// setEnabled fires an event only if this differs from the button's current state.
		setEnabled(optionItem.isEnabled());
    }

    public Object getValue() {
        return currentColor;
    }

    public void setValue(Object value) {
        Color value2 = ColorNames.toColor(value);
        applyColor(value2);
    }

	public boolean isEnabled() {
		return button.isEnabled();
	}

	public void setEnabled(boolean enabled) {
		boolean oldVal = button.isEnabled();

		if (oldVal != enabled)
		{
			button.setEnabled(enabled);

	        fireEnabledChanged(oldVal, enabled);
		}
	}

	public boolean isNoneSelected() {
		return selected;
	}

	public void setNoneSelected(boolean selected) {
		if (this.selected != selected)
		{
			boolean old = this.selected;
			this.selected = selected;

			// Setting the flag clears text and icon and paints the special background; clearing it
			// puts back the captured background.
			if (this.selected)
			{
				button.setText("");
				button.setIcon(null);
				button.setBackground(ColorOptionItem.NONE_SELECTED_BACKGROUND);

				if (OptionItem.flowFlag != 0) {
                    button.setBackground(defaultBackground);
                }
			}
			else
			{
				button.setBackground(defaultBackground);

			}

			fireNoneSelectedChanged(old, selected);
		}
	}

	public JComponent getComponent() {
		return button;
	}

   /* package */ void applyColor(Color color) {
    Color oldColor = currentColor;

    // Equal colors return at once with no events.
    if (ColorNames.isDifferent(oldColor, color))
    {
		try
		{
			fireVetoableChange(valueProperty,
                                                   oldColor, color);
		}
		catch (PropertyVetoException e)
		{
			// On a veto the swatch is reset to the stored color and currentColor stays unchanged.
			button.setColor(oldColor);

			return;
		}

        currentColor = color;

			button.setColor(color);

        fireValueChanged(oldColor, color);
    }
}

   /* package */ void selectAndClose(JPopupMenu menu, Color color) {
	applyColor(color);

	// Runs even when applyColor was vetoed, so a pick from the popup always leaves the
	// none-selected state.
	setNoneSelected(false);

	menu.setVisible(false);

}

	public void selectAndCloseObject(JPopupMenu popup, Object value)
	{

		// The cast throws ClassCastException for non-Color values; null passes through.
		Color colorValue = (Color)value;
		selectAndClose(popup, colorValue);
	}

	public void reset()
	{

		// Called by ColorPicker each time its popup opens.
		button.setSelected(false);
	}

    static ColorButton getButton(ColorButtonEditor editor) {
        return editor.button;
    }

    static Color getColor(ColorButtonEditor editor) {
        return editor.currentColor;
    }
}
