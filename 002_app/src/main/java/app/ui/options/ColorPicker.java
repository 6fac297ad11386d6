/*
 * Builds and drives the popup menu behind a color button. The constructor resolves the "more
 * colors" and "no color" labels, then buildMenu stacks optional sections: a no-color entry, the
 * default palette, the recent palette and a more-colors action. Palette picks go through
 * onColorSelected, which records the color in the recent palette, marks the picker closed and
 * passes the value to each registered ColorEditorHook. onOpened marks the picker active and resets
 * the hooks. Both palettes are static, so every picker shows the same recent colors.
 */
package app.ui.options;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

class ColorPicker {
	/**
	 * One shared instance, filled from createDefaultPalette when the class loads.
	 */
	static final RecentColorsModel DEFAULT_PALETTE = new RecentColorsModel(40, createDefaultPalette());
	/**
	 * Shared by all pickers: a color chosen in any picker appears in every recent palette.
	 */
	static final RecentColorsModel RECENT_PALETTE = new RecentColorsModel(8);
	/**
	 * Picker lifecycle: INITIAL after construction, ACTIVE once the popup opens, CLOSED after a
	 * color is picked; package code reads and sets it through getState and setState.
	 */
	static final int STATE_INITIAL = 0;
	static final int STATE_ACTIVE = 1;
	static final int STATE_CLOSED = 2;
	private int state;
	/**
	 * Seeded from the item's value; setColor replaces it without touching the menu.
	 */
	private Color color;
	private final ColorOptionItem item;
	/**
	 * Holds ColorEditorHook instances in registration order.
	 */
	private final Collection listeners;
	private JPopupMenu popupMenu;
    private String moreColorsText;
    private String noColorText;

	ColorPicker(ColorOptionItem item, JComponent owner, ActionFactory options) {
		state = STATE_INITIAL;
		color = (Color)item.getValue2();
		this.item = item;
		listeners = new ArrayList();

			if (options == null)
			{
				// Without an ActionFactory, both labels come from the global PropertyLookup.
				moreColorsText = PropertyLookup.getInstance()
                        .getString("COLOR_OPTION_ITEM.MORE_COLORS");
				noColorText = PropertyLookup.getInstance()
                        .getString("COLOR_OPTION_ITEM.NO_COLOR");

				if (OptionItem.flowFlag == 0) {
					buildMenu(owner, options);
					return;
				}
			}

				moreColorsText = options.getString("COLOR_OPTION_ITEM.MORE_COLORS");
				noColorText = options.getString("COLOR_OPTION_ITEM.NO_COLOR");

				// A lookup that returns its own key is treated as missing and the global
				// PropertyLookup text is used instead; for example,
				// options.getString("COLOR_OPTION_ITEM.NO_COLOR") returning that same string falls
				// back.
				if ("COLOR_OPTION_ITEM.MORE_COLORS".equals(moreColorsText)) {
                    moreColorsText = PropertyLookup.getInstance()
                            .getString("COLOR_OPTION_ITEM.MORE_COLORS");
                }

				if ("COLOR_OPTION_ITEM.NO_COLOR".equals(noColorText)) {
                    noColorText = PropertyLookup.getInstance()
                            .getString("COLOR_OPTION_ITEM.NO_COLOR");
                }

		buildMenu(owner, options);
	}

	private void buildMenu(final JComponent owner, final ActionFactory options)
	{
		ColorChooserAction colorAction = new ColorChooserAction(this, moreColorsText, options, owner);

		// One listener is shared by both palettes, so a pick from either one is reported the same
		// way.
		ComboSelectionListener listener = new ComboSelectionListener(this);

		popupMenu = new JPopupMenu();

		// Each section is added only when the item enables it, and each of the first three is
		// followed by a separator.
		if (item.isNoColorAllowed())
		{
			// Add "No Color" entry
			NoColorMenuItem menuItem = new NoColorMenuItem(this, noColorText);
			popupMenu.add(menuItem);
			popupMenu.addSeparator();
		}

		if (item.isDefaultPaletteShown())
		{
			// Add default palette
			ComboHolder defaultPalettePanel = new ComboHolder(DEFAULT_PALETTE, 8, ColorOptionItem.getSwatchStyle(item),
                                                                          ColorOptionItem.getSwatchLayout(item));
			defaultPalettePanel.addSelectionListener(listener);
			popupMenu.add(defaultPalettePanel);

			popupMenu.addSeparator();
		}

		if (item.isRecentPaletteShown())
		{
			// Add recent colors palette
			ComboHolder privatePalettePanel = new ComboHolder(RECENT_PALETTE, 8, ColorOptionItem.getSwatchStyle(item),
                                                                          ColorOptionItem.getSwatchLayout(item));

			privatePalettePanel.addSelectionListener(listener);
			popupMenu.add(privatePalettePanel);

			popupMenu.addSeparator();
		}

		if (item.isMoreColorsShown())
		{
			// Add "More Colors..." entry
			popupMenu.add(colorAction);
		}

		popupMenu.addPopupMenuListener(new PopupStateListener(this));
 	}

    public void onOpened() {
        state = STATE_ACTIVE;
        fireReset();
    }

	public void onColorSelected(Object color) {
        // The cast throws for non-Color values; a null pick skips the recent palette but is still
        // passed to the hooks.
        addRecentColor((Color) color);
        state = STATE_CLOSED;

		fireColorChanged(color);
	}

	private void fireColorChanged(Object value) {
		int flag = OptionItem.flowFlag;

		if (!listeners.isEmpty())
		{
			// Listeners are copied to an array first, so a hook that adds listeners during the
			// callback cannot disturb the loop.
			ColorEditorHook[] copy = new ColorEditorHook[listeners.size()];
			listeners.toArray(copy);

			for (int i = 0; i < copy.length; i++)
			{
                // Every hook receives the same popup menu, which selectAndClose then hides.
                copy[i].selectAndCloseObject(popupMenu, value);

				if (flag != 0) {
					break;
				}
			}
		}
	}

	private void fireReset() {
		int flag = OptionItem.flowFlag;

		if (!listeners.isEmpty())
		{
			ColorEditorHook[] copy = new ColorEditorHook[listeners.size()];
			listeners.toArray(copy);

			for (int i = 0; i < copy.length; i++)
			{
				// Lets each editor clear its button's pressed state when the popup opens.
				copy[i].reset();

				if (flag != 0) {
					break;
				}
			}
		}
	}

	public void addListener(ColorEditorHook listener) {
		listeners.add(listener);
	}

	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * Null, which stands for "no color", is never stored in the recent palette.
	 */
	static void addRecentColor(Color color) {
		if (color != null)
		{
			RECENT_PALETTE.addColor(color);
		}
	}

	/**
	 * Returns a new list of 40 colors on each call, in the order handed to the palette model.
	 */
	static Collection createDefaultPalette() {
		Collection palette = new ArrayList();
		palette.add(Color.black);
		palette.add(new Color(0x99, 0x33, 0x00)); // brown
		palette.add(new Color(0x33, 0x33, 0x00)); // dark yellow
		palette.add(new Color(0x00, 0x33, 0x00)); // darker green
		palette.add(new Color(0x00, 0x33, 0x66)); // darker blue
		palette.add(new Color(0x00, 0x00, 0x80)); // navy blue
		palette.add(new Color(0x33, 0x33, 0x99)); // indigo
		palette.add(new Color(0x33, 0x33, 0x33)); // gray80%
		palette.add(new Color(0x80, 0x00, 0x00)); // dark red
		palette.add(new Color(0xFF, 0x66, 0x00)); // orange
		palette.add(new Color(0x80, 0x80, 0x00)); // dark yellow
		palette.add(new Color(0x00, 0x80, 0x00)); // green
		palette.add(new Color(0x00, 0x80, 0x80)); // teal
		palette.add(Color.blue);
		palette.add(new Color(0x66, 0x66, 0x99)); // blue-gray
		palette.add(new Color(0x80, 0x80, 0x80)); // gray50%
		palette.add(Color.red);
		palette.add(new Color(0xFF, 0x99, 0x00)); // light orange
		palette.add(new Color(0x99, 0xCC, 0x00)); // lime
		palette.add(new Color(0x33, 0x99, 0x66)); // sea green
		palette.add(new Color(0x33, 0xCC, 0xCC)); // aqua
		palette.add(new Color(0x33, 0x66, 0xFF)); // light blue
		palette.add(new Color(0x80, 0x00, 0x80)); // violet
		palette.add(new Color(0x99, 0x99, 0x99)); // gray40%
		palette.add(new Color(0xFF, 0x00, 0xFF)); // pink
		palette.add(new Color(0xFF, 0xCC, 0x00)); // gold
		palette.add(new Color(0xFF, 0xFF, 0x00)); // yellow
		palette.add(Color.green);
		palette.add(new Color(0x00, 0xFF, 0xFF)); // cyan
		palette.add(new Color(0x00, 0xCC, 0xFF)); // sky blue
		palette.add(new Color(0x99, 0x33, 0x66)); // plum
		palette.add(new Color(0xC0, 0xC0, 0xC0)); // gray25%
		palette.add(new Color(0xFF, 0x99, 0xCC)); // light pink
		palette.add(new Color(0xFF, 0xCC, 0x99)); // tan
		palette.add(new Color(0xFF, 0xFF, 0x99)); // light yellow
		palette.add(new Color(0xCC, 0xFF, 0xCC)); // light gray green
		palette.add(new Color(0xCC, 0xFF, 0xFF)); // light blue green
		palette.add(new Color(0x99, 0xCC, 0xFF)); // light gray blue
		palette.add(new Color(0xCC, 0x99, 0xFF)); // light gray violet
		palette.add(Color.white);
		return palette;
	}

    static ColorOptionItem getOptions(ColorPicker picker) {
		return picker.item;
	}

	static Color getColor(ColorPicker picker) {
		return picker.color;
	}

	static int getState(ColorPicker picker) {
		return picker.state;
	}

	/**
	 * Returns the state it stored, so the call can be used as an expression.
	 */
	static int setState(ColorPicker picker, int state) {
		picker.state = state;

		return state;
	}
}
