package app.ui.options;

/**
 * Wraps strategies for updating number fields according to processing instructions.
 */
abstract class NumberFieldUpdater
{
    private final Kernel kernel;


    /**
     * Private; subclasses must go through the constructor that takes a NumberUpdaterAccess.
     */
    private NumberFieldUpdater(Kernel k)
    {
        kernel = k;
    }


    /**
     * Updates the value according to mode from instruction.
     *
     * @param num      Updated value
     * @param instruction
     *                 <li><code>0</code> fixes the text from the value.
     *                 <li><code>1</code> stores and converts the value.
     *                 <li>any other value stores the value and updates the text.
     */
    void updateValue(Number num, byte instruction)
    {
        switch (instruction)
        {
            case 0:
            {
                applyText(num); // fix the text from the converted value
                // While the model's value is adjusting, only the text is refreshed; the number is
                // not committed to the kernel.
                if (!(Kernel.getModel(kernel).getValueIsAdjusting()))
                {
                    kernel.setNumber(num);
                    kernel.flushChange(false);
                }
                break;
            }
            // Stores and commits the number but leaves the text as typed.
            case 1:
            {
                storeValue(num);
                kernel.setNumber(num);
                kernel.flushChange(false);
                break;
            }
            // Stores and shows the value without committing it to the kernel.
            default:
            {
                storeValue(num);
                applyText(num); // update text with valid value
            }
        }
    }

    /**
     * Applies a number to the text field area in the format given by {@link #getFormat()}.
     *
     * @param num The number to apply to the field
     */
    void applyText(Number num)
    {
        // The filter is off while the text is set programmatically, so formatted output is not run
        // through it; it is re-enabled afterwards.
        Kernel.getTextFilter(kernel).setEnabled(false);
        final String _text = getFormat().format(num, Number.class);
        // A null format result clears the field.
        Kernel.getTextField(kernel).setText(_text != null ? _text : "");
        Kernel.getTextFilter(kernel).setEnabled(true);
    }


    /**
     * Obtain the formatting ResourceMap to be used for formatting to a string.
     * @return the format used by {@link #applyText(Number)}
     */
    abstract app.ui.format.ResourceMap getFormat();


    /**
     * Implemented by sub-classes to set the value.
     *
     * @param num The new value.
     */
    abstract void setValue(Number num);


    /**
     * Implemented by sub-classes to store the value.
     *
     * @param num The value to store.
     */
    abstract void storeValue(Number num);


    /**
     * Get the current value.
     *
     * @return A number which is the current value.
     */
    abstract Number getCurrentValue();


    /** Return the default value for the field */
    abstract Number getDefaultValue();


    /**
     * The access argument is unused; needing it limits which code can create updaters.
     */
    NumberFieldUpdater(Kernel k, NumberUpdaterAccess access)
    {
        this(k);
    }
}
