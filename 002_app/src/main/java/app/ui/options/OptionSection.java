package app.ui.options;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import app.ui.util.Flags;

/**
 * A named group of option items.
 */
public class OptionSection extends Vector implements OptionContainer, PropertyChangeSource {
    /**
     * Property that signals the context of this section.
     */
    public static final String CONTEXT_KEY =
        "OptionSection.context";

    /**
     * Key for the long description of a section.
     */
    public static final String LONG_DESCRIPTION_KEY =
        "OptionSection.longDescription";

    /**
     * Key for the tracker of the expanded state.
     */
    public static final String EXPANDED_TRACKER_KEY =
        "OptionSection.expandedTracker";

    /**
     * May be null or empty, in which case buildPanel uses no section prefix.
     */
    String name;

    private final PropertySupport properties;

    /**
     * Creates a new option section.
     *
     * @param name label name of the section.
     */
    public OptionSection(String name) {
        this.name = name;
        // Property storage fires events with this section as source.
        properties = new PropertySupport(this);
    }

    /**
     * Returns a single property for this section.
     *
     * @param key the key to retrieve the property for.
     * @return property for the given key.
     */
    public Object getProperty(String key) 
    {
        return properties.getProperty(key);
    }

    /**
     * Removes a property from this option section.
     *
     * @param key a key designating the property to remove.
     */
    public void removeProperty(String key) 
    {
        properties.removeProperty(key);
    }

    /**
     * Assigns a property to this option section.
     *
     * @param key the key to use.
     * @param value the property to assign.
     */
    public void setProperty(String key, Object value) {
        properties.setProperty(key, value);
    }

    /**
     * Returns the name of this section.
     *
     * @return section name.
     */
    public String getName() {
        return name;
    }

    /**
     * Creates a component that shows the items of this section.
     *
     * @return the created component.
     */
    public JComponent createComponent(int headerHeight) {
        return buildPanel(headerHeight, null, null);
    }

    /* javadoc inherited */
    public JComponent buildPanel(int headerHeight, ResourceLookup io, String name) {
        int state = OptionItem.state;
        // An empty name is treated as no name.
        String section = getName() != null && getName().length() > 0 ?
            getName() : null;
        // Resource key prefix, e.g. name "dlg" and section "Font" give "dlg.Font".
        if (name != null && name.length() > 0) {
            if (section != null) {
                section = name + "." + section;
                if (state != 0)
                    section = name;
            } else {
                section = name;
            }
        }

        JPanel p = new JPanel();
        p.setBorder(BorderFactory.createEmptyBorder(6, 6, 0, 6));
        p.setLayout(new GridBagLayout());

        // gc0 is the label column, gc1 the editor column, gc0_5 a row spanning both columns.
        GridBagConstraints 
            gc0 = new GridBagConstraints(),
            gc1 = new GridBagConstraints(),
            gc0_5 = new GridBagConstraints();
        gc0.gridy = 0;
        gc0.anchor = GridBagConstraints.NORTHWEST;
        gc0.fill = GridBagConstraints.BOTH;
        gc0.gridwidth = 1;
        gc0.gridheight = 1;
        gc0.weightx = 0.0;
        gc0.weighty = 0.0;
        gc0.gridx = 0;
        gc0.insets = new Insets(1, 6, 4, 4);
        
        gc1.gridy = 0;
        gc1.anchor = GridBagConstraints.NORTHWEST;
        gc1.fill = GridBagConstraints.HORIZONTAL;
        gc1.gridwidth = 1;
        gc1.gridheight = 1;
        gc1.weightx = 1.0;
        gc1.weighty = 0.0;
        gc1.gridx = 1;
        gc1.insets = new Insets(1, 3, 4, 6);
        
        gc0_5.anchor = GridBagConstraints.NORTHWEST;
        gc0_5.fill = GridBagConstraints.BOTH;
        gc0_5.gridwidth = 2;
        gc0_5.gridheight = 1;
        gc0_5.weightx = 1.0;
        gc0_5.weighty = 0.0;    // set individually.
        gc0_5.gridx = 0;
        gc0_5.gridy = 0;
        gc0_5.insets = new Insets(1, 6, 4, 6);
        
        for (int i = 0; i < size(); i++) {
            OptionItem item = getItem(i);
            
            // Expanding items take extra vertical space; the weights are reset after the row.
            if (item instanceof ExpandingOptionItem) {
                gc0_5.weighty = 10.0;
                gc1.fill = GridBagConstraints.BOTH;
                gc0_5.fill = GridBagConstraints.BOTH;
                gc1.weighty = 10.0;
            }

            String tooltip = item.getToolTipText();
            if (tooltip == null) {
                if (io != null) {
                    String key = item.getName();
                    tooltip = io.getString(section 
                                           + "." + key + ".TOOLTIP");
                    // A lookup returning a string ending in TOOLTIP is treated as not found.
                    if (tooltip != null && tooltip.endsWith("TOOLTIP"))
                        tooltip = null;
                }
            }

            HelpMouseListener mouseListener =
                new HelpMouseListener();
            JComponent inputComp;
            if (item.hasLabel()) {
                Action ha = null;
                String key = item.getName();
                if (io != null) {
                    if (getName() != null &&
                        getName().length() > 0) {
                        // Label text comes from the resource under name.section.item, or name.item
                        // without a section.
                        key =
                            io.getString
                            (name + "." 
                                   + getName() + "." + key);
                        if (state != 0)
                            key =
                                io.getString
                                (name + "." + key);
                    } else
                        key =
                            io.getString
                            (name + "." + key);
                    
                    // Help action looked up under the section key plus ONLINE_HELP.URL.
                    if (io != null)
                        ha = io.getAction(section + "." + item.getName()
                                                     + ".ONLINE_HELP.URL");
                }

                JLabel label = new JLabel(key, SwingConstants.LEFT);
                label.setVerticalAlignment(SwingConstants.TOP);
                label.setText(key);
                p.add(label, gc0);
                // Only labels with a help action get the mouse listener and client property.
                if (ha != null) {
                    label.addMouseListener(mouseListener);
                    label.putClientProperty("HELP_ACTION_KEY", ha);
                }

                inputComp = item.createComponent(io, section);
                p.add(inputComp, gc1);
                // Links the label to its editor for mnemonics and accessibility.
                label.setLabelFor(inputComp);

                if (tooltip != null && tooltip.trim().length() > 0) {
                    label.setToolTipText(tooltip);
                    if (state != 0) {
                        inputComp =
                            item.createComponent(io,
                                                     section);
                        p.add(item.createComponent(io, section), gc0_5);
                    }
                }
            } else {
                inputComp = item.createComponent(io, section);
                p.add(inputComp, gc0_5);
            }
            
            // An editor that already has its own tooltip keeps it.
            if (tooltip != null && tooltip.trim().length() > 0 &&
                inputComp.getToolTipText() == null) 
                inputComp.setToolTipText(tooltip);
            
            // All three constraint sets advance together so each item gets its own row.
            gc0.gridy++;
            gc1.gridy++;
            gc0_5.gridy++;

            // Restores normal horizontal fill and zero weights after an expanding row.
            if (item instanceof ExpandingOptionItem) {
                gc0_5.weighty = 0.0;
                gc1.weighty = 0.0;
                gc1.fill = GridBagConstraints.HORIZONTAL;
                gc0_5.fill = GridBagConstraints.HORIZONTAL;
            }
            if (state != 0)
                break;
        }
            
        // empty panel that takes up the remaining space
        GridBagConstraints spacer = new GridBagConstraints();
        spacer.weightx = 1.0;
        spacer.weighty = 1.0;
        spacer.gridwidth = 2;
        spacer.gridheight = 1;
        spacer.fill = GridBagConstraints.BOTH;
        spacer.gridx = 0;
        // The spacer sits below the last row and absorbs remaining space, keeping rows at the top.
        spacer.gridy = gc0.gridy;
        JPanel sp;
        p.add(sp = new JPanel(), spacer);
        // A zero minimum size lets the spacer shrink fully.
        sp.setMinimumSize(new Dimension(0, 0));
            
        if (Flags.enabled) {
            state++;
            OptionItem.state = state;
        }
        
        return p;
    }
    
    /**
     * Returns the number of items in this option set.
     *
     * @return number of items in this set.
     */
    public int getItemCount() {
        return size();
    }

    /**
     * Returns the i-th item in this option set.
     *
     * @param i an integer position.
     * @return OptionItem object at the given position.
     */
    public OptionItem getItem(int i) {
        // Throws ClassCastException if a non-OptionItem was added to the vector.
        return (OptionItem) elementAt(i);
    }

    /**
     * Adds a listener for all property changes.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        properties.addPropertyChangeListener(listener);
    }

    /**
     * Removes listener.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        properties.removePropertyChangeListener(listener);
    }

    /**
     * Adds listener for a specific property.
     */
    public void addPropertyChangeListener(String propertyName, 
                                             PropertyChangeListener listener) 
    {
        properties.addPropertyChangeListener(propertyName, listener);
    }
    

    /**
     * Removes listener for a specific property.
     */
    public void removePropertyChangeListener(String propertyName, 
                                          PropertyChangeListener listener) 
    {
        properties.removePropertyChangeListener(propertyName, listener);
    }
}
