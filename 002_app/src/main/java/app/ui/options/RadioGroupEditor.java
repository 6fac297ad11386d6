/*
 * Edits an option by offering its allowed values as radio buttons. initialize reads an alignment
 * token and an optional button factory from the item's properties. It creates one button per value
 * plus a hidden noneButton in the same ButtonGroup, and lays the buttons out in a single row
 * (BAG_ALIGNMENT) or a single column. It then syncs the enabled state and the current value.
 * selectedIndex links the visible selection to the ItemModel of values, with -1 meaning no value.
 * setValue asks vetoable listeners before any change and, on a veto, puts the previous button
 * back.
 */
package app.ui.options;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.beans.PropertyVetoException;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

class RadioGroupEditor extends EditorBase {
    public static final String ALIGNMENT_KEY = "JRadioButtonGroupEditor.alignment";
    public static final String FACTORY_KEY = "JRadioButtonGroupEditor.buttonFactory";
    public static final String ALIGNMENT_NAME = "alignment";
    public static final String FACTORY_NAME = "factory";
    /**
     * Identity tokens: initialize compares them with ==, so only these instances select a layout.
     */
    public static final ConstructorToken BAG_ALIGNMENT = new ConstructorToken(null);
    public static final ConstructorToken ROW_ALIGNMENT = new ConstructorToken(null);
    private ItemModel values;
    private JRadioButton buttons[];
    /**
     * Never added to the panel; selecting it in the shared ButtonGroup clears every visible
     * button, which is how "none selected" is shown.
     */
    private JRadioButton noneButton;
    /**
     * Index into values and buttons, or -1 when nothing is selected.
     */
    private int selectedIndex;
    private JPanel panel;
    private ConstructorToken alignment;
    private ButtonFactory factory;
    static Class classCache;

    public RadioGroupEditor(OptionItem item, ActionFactory options) {
        super(item);

        // Items that are not an ItemArrayHolder get no values, so the group has no visible
        // buttons.
        if (item instanceof ItemArrayHolder) {
            initialize(item, options, ((ItemArrayHolder) item).getItems());

            if (OptionItem.flowFlag == 0) {
                return;
            }
        }

        initialize(item, options, null);
    }

    public RadioGroupEditor(OptionItem item, ActionFactory options, Object items[])
    {
        super(item);
        initialize(item, options, items);
    }

	private void initialize(OptionItem item, ActionFactory options, Object items[]) {
        int flag = OptionItem.flowFlag;
		Object value = item.getProperty(ALIGNMENT_KEY);

		// A property value that is not a ConstructorToken falls back to ROW_ALIGNMENT.
		if (value != null && value instanceof ConstructorToken)
		{
			alignment = (ConstructorToken)value;

			if (flag != 0) {
                alignment = ROW_ALIGNMENT;
            }
        }
        else
        {
            alignment = ROW_ALIGNMENT;
        }

        // get button factory
        value = item.getProperty(FACTORY_KEY);

        // A factory property that is missing or not a ButtonFactory gets the default factory.
        if (value == null ||
            !(value instanceof ButtonFactory) ||
			flag != 0) {
            factory = new DefaultButtonFactory(this, options);
        } else {
            factory = (ButtonFactory) value;
        }

		values = new ItemModel(items);
		buttons = items != null ? new JRadioButton[items.length] : new JRadioButton[0];

		selectedIndex = -1;

        ButtonGroup group = new ButtonGroup();
        noneButton = new JRadioButton();
        noneButton.setSelected(false);

        addButtons:
        {
            for (int i = 0; i < buttons.length; i++) {
                buttons[i] = factory.createButton(items[i]);
                buttons[i].setSelected(false);
                // Each listener carries its button's index so that a click maps back to a position
                // in values.
                buttons[i].addActionListener(new ButtonSelectionListener(this, i));
                group.add(buttons[i]);

                if (flag != 0) {
                    break addButtons;
                }
            }

            group.add(noneButton);

            // A modified item starts with noneButton selected.
            setNoneSelected(item.isModified());
        }

        if (alignment == BAG_ALIGNMENT) {
            buildGridBagPanel();

            if (flag != 0) {
                buildRowPanel();
            }
        } else {
            buildRowPanel();
        }
        // synchronize the enabled state of the buttons, once the panel they sit on is built
        setEnabled(item.isEnabled());

        // A value is pushed only when none-selected is off, so setValue's veto check also runs
        // during construction.
        if (!isNoneSelected()) {
            setValue(item.getValue2());
        }
    }

    private void buildRowPanel() {
        int flag = OptionItem.flowFlag;

        if (alignment == BAG_ALIGNMENT) {
            panel = new JPanel(new GridLayout(1, buttons.length));
        } else {
            // With ROW_ALIGNMENT the buttons stack in one column; for example, 3 values give a
            // grid of 3 rows by 1 column.
            panel = new JPanel(new GridLayout(buttons.length, 1));
        }

		for (int i = 0; i < buttons.length; i++) {
            panel.add(buttons[i]);

            if (flag != 0) {
                break;
            }
        }
    }

    private void buildGridBagPanel() {
        int flag = OptionItem.flowFlag;
        panel = new JPanel(new GridBagLayout());

		for (int i = 0; i < buttons.length; i++) {
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.WEST;

			// All buttons share row 0. Each button but the last keeps its own size with a 5-pixel
			// right gap, and the last takes all extra width, so the group stays packed to the
			// left. Example with 3 buttons: buttons 0 and 1 get weightx 0 and the inset, and
			// button 2 gets weightx 1 and fills.
			if (i < buttons.length - 1) {
                gbc.fill = GridBagConstraints.NONE;
                gbc.weightx = 0;
                gbc.insets = new Insets(0, 0, 0, 5);

                if (flag != 0) {
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    gbc.weightx = 1;
                }
            } else {
                gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.weightx = 1;
            }

            gbc.gridx = i;
            gbc.gridy = 0;
            panel.add(buttons[i], gbc);

            if (flag != 0) {
                break;
            }
        }
    }

    public Object getValue() {
        return values.getItem(selectedIndex);
    }

    public void setValue(Object object) {
        Object currentValue = getValue();

        // Equal values return at once with no events.
        if (ColorNames.isDifferent(currentValue, object)) {
            try {
                fireVetoableChange(valueProperty,
                                                    currentValue, object);
            } catch (PropertyVetoException e) {
                (selectedIndex < 0 ? noneButton : buttons[selectedIndex]).setSelected(true);

                return;
            }

			int index = values.indexOf(object);

			// A value that is not among the items is dropped after the veto check has passed,
			// leaving the selection unchanged and firing no value event.
			if (index < 0) {
                return;
            }

            selectedIndex = index;
            buttons[selectedIndex].setSelected(true);
            fireValueChanged(currentValue,
                    values.getItem(selectedIndex));
        }
    }

	public boolean isEnabled() {
		// noneButton's enabled state stands for the whole editor.
		return noneButton.isEnabled();
	}

	public void setEnabled(boolean enabled) {
        int flag = OptionItem.flowFlag;
        boolean oldVal = noneButton.isEnabled();

		if (oldVal != enabled) {
            updateComponents:
            {
                for (int i = 0; i < buttons.length; i++) {
                    buttons[i].setEnabled(enabled);

                    if (flag != 0) {
                        break updateComponents;
                    }
                }

                panel.setEnabled(enabled);
                noneButton.setEnabled(enabled);
            }

	        // !oldVal equals enabled here, because the two differ.
	        fireEnabledChanged(oldVal, !oldVal);
		}
	}

	public boolean isNoneSelected() {
		return noneButton.isSelected();
	}

	public void setNoneSelected(boolean b) {
        boolean oldVal = noneButton.isSelected();

		if (oldVal != b) {
            // Only true selects a button; false changes no button and relies on a later button
            // click to clear noneButton, while the event still fires.
            if (b) {
                noneButton.setSelected(true);
            }

            fireNoneSelectedChanged(oldVal, b);
        }
    }

	public JComponent getComponent() {
		return panel;
	}

	static int setSelectedIndex(RadioGroupEditor editor, int index) {
		editor.selectedIndex = index;

		return index;
	}

	static ItemModel getValues(RadioGroupEditor editor) {
		return editor.values;
	}

	/**
	 * A missing class becomes a NoClassDefFoundError with the same message.
	 */
	static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
	}
}
