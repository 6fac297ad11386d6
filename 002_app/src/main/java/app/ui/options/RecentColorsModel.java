package app.ui.options;

import java.awt.Color;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

/**
 * Implements a model for the recent color chooser combo box. It limits the
 * number of colors in the box; a color already in the box is removed before
 * it is added again.
 */
class RecentColorsModel extends DefaultComboBoxModel {
    /**
     * Maximum number of colors kept; a lower new capacity does not trim existing entries.
     */
    private int capacity;
    /**
     * Count of colors added, tracked separately from the combo box size.
     */
    private int size;

    /**
     * Create a model that can hold capacity colors.
     *
     * @param capacity number of colors maximum the model holds.
     */
    public RecentColorsModel(int capacity)
    {
        this.capacity = capacity;
    }

    /**
     * Create a model populated with the colors in the collection.
     * 
     * @param capacity number of colors maximum the model holds.
     * @param c collection of colors to add to the model.
     */
    public RecentColorsModel(int capacity, Collection c) {
        this(capacity);
        for (Iterator i = c.iterator(); i.hasNext();) {
            addColor((Color) i.next());
        }
    }

    /**
     * Add a color to the model. If the color exists in the model, the
     * existing entry is removed first. If the count exceeds the capacity,
     * the first element is removed.
     *
     * @param color the color to add to the model.
     * @return the new count of added colors.
     */
    public int addColor(Color color) {
        // A duplicate is removed first, so a re-added color moves to the end.
        if (getIndexOf(color) >= 0) {
            removeElement(color);
            size--;
        }

        size++;
        // Over capacity by one, e.g. capacity 5 and a 6th color, drops the oldest at index 0.
        if (size == capacity + 1) {
            removeElementAt(0);
            size--;
        }

        // Appends when the count has reached the list size; otherwise replaces the slot at the
        // count.
        if (size >= getSize())
            addElement(color);
        else
            setColorAt(size, color);

        return size;
    }

    /**
     * Replaces the color in the model at index.
     *
     * @param index position of color to replace.
     * @param color color to place the the model at index.
     */
    public void setColorAt(int index, Color color) {
        // Remove then insert replaces the element in place while firing the list events.
        removeElementAt(index);
        insertElementAt(color, index);
    }

    /**
     * Returns the color at index.
     *
     * @param index position of the color to retrieve.
     */
    public Color getColorAt(int index) {
        return (Color) getElementAt(index);
    }

    /**
     * Returns the capacity.
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * Setup a new capacity.
     */
    public void setCapacity(int newCapacity) {
        this.capacity = newCapacity;
    }
}
