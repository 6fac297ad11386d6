package app.ui.options;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A logical grouping of items.
 */
public class OptionGroup implements OptionContainer, BeanSource
{
    /**
     * Property key for the title of the group.
     */
    public static final String TITLE_KEY = "OptionGroup.title";

    /** Collection of OptionItems associated with this group, or <code>null</code> if no items present. */
    private Collection items = null;

    /** Property change listener support. */
    private final OptionPropertySupport propertySupport = new OptionPropertySupport(this);


    /**
     * Adds an option item to this group.
     * Note that an option item can belong to multiple groups.
     *
     * @param item The option item to be added.
     * @return The added item.
     */
    public OptionItem addItem(OptionItem item)
    {
        // Created on first add; a null set means no item was ever added, and containsItem and
        // iterator treat it as empty.
        if (items == null) {
            items = new HashSet();
        }
        // A HashSet, so adding an equal item twice keeps one entry.
        items.add(item);

        // add this group to the item
        Object obj = item.getProperty(OptionItem.groupsKey);
        // An existing collection is changed in place; any other value, null included, is replaced
        // below by a new set holding only this group.
        if (obj instanceof Collection) {
            // assumes the collection is modifiable...
            (((Collection) obj)).add(this);
        }
        else {
            Collection c = new HashSet();
            c.add(this);
            item.setProperty(OptionItem.groupsKey, c);
        }

        return item;

    }


    /**
     * Remove an option item from the group.
     *
     * @param item <code>OptionItem</code>
     */
    public void removeItem(final OptionItem item)
    {
        // No-op for a null item or a group that never had items; the item's groups property is
        // then left as is.
        if (item == null || items == null) {return;}

        // The set stays non-null once created, even when emptied.
        items.remove(item);

        // remove this group from the item
        final Object obj = item.getProperty(OptionItem.groupsKey);
        if (obj instanceof Collection) {
            final Collection groups = (Collection) obj;
            groups.remove(this);
            // if no more groups in collection, remove collection
            if (groups.isEmpty()) {
                // Removing the key leaves the item with no groups property at all rather than an
                // empty set.
                item.removeProperty(OptionItem.groupsKey);
            }
        }
    }


    /**
     * Returns <code>true</code> if this group contains the specified item.
     *
     * @param item The item to look for.
     */
    public boolean containsItem(OptionItem item)
    {
        return items != null && items.contains(item);
    }


    /**
     * Returns an iterator of option items associated with this group.
     */
    public Iterator iterator()
    {
        if (items == null) {
            // Shared empty iterator; its remove is unsupported.
            return Collections.EMPTY_LIST.iterator();
        } else {
            return new OptionGroupIterator(this);
        }
    }


    /**
     * Returns arbitrary properties associated with this group.
     */
    public Object getProperty(String key)
    {
        return propertySupport.getProperty(key);
    }


    /**
     * Remove arbitrary property from this group.
     */
    public void removeProperty(String key)
    {
        propertySupport.removeProperty(key);
    }


    /**
     * Store arbitrary property into the group properties.
     *
     * @param key The property key.
     * @param value  The property value.
     */
    public void putProperty(String key, Object value)
    {
        propertySupport.putProperty(key,value);
    }


    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        propertySupport.addPropertyChangeListener(listener);
    }


    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertySupport.removePropertyChangeListener(listener);
    }


    public void removePropertyChangeListener(String key, PropertyChangeListener listener)
    {
        propertySupport.removePropertyChangeListener(key,listener);
    }


    public void addPropertyChangeListener(String key, PropertyChangeListener listener)
    {
        propertySupport.addPropertyChangeListener(key, listener);
    }


    /** Gives the group's iterator access to the item collection. */
    static Collection getItems(OptionGroup group)
    {
        // Returns null if no item was ever added.
        return group.items;
    }
}
