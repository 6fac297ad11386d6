/*
 * Renders option table cells by converting each value to text and painting it with one shared
 * TextCellRenderer. The context item node decides whether the value is hidden and whether the cell
 * is enabled. Hidden values are drawn as empty text on a separate background. setContext has to be
 * called before any cell is rendered.
 */
package app.ui.options;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import app.ui.convert.Converter;

/**
 * The table renderer that draws cells of the option table and decides what
 * values to draw.
 */
class OptionTableRenderer implements TableCellRenderer, ContextHolder {
    /**
     * This one instance is reused for every cell, so each call resets the tooltip, background and
     * enabled state.
     */
    private TextCellRenderer renderer;
    private Converter 
        converterHelper = new TextConverter(null);
    private ItemNode context;
    
    /**
     * Creates a new instance.
     */
    public OptionTableRenderer() {
        renderer = new TextCellRenderer();
    }

    /* javadoc inherited */
    public ItemNode getContext() {
        return context;
    }

    /* javadoc inherited */
    public void setContext(ItemNode context) {
        this.context = context;
    }
    
    /* javadoc inherited */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
        // A null context throws NullPointerException here, so setContext must come before the
        // first paint.
        boolean valueHidden = context.isValueHidden();
        String text = toText(value);
        renderer.getTableCellRendererComponent(table, 
                                               !valueHidden ? text : "",
                                               isSelected, hasFocus, row, 
                                               column);
        if (!valueHidden && text.trim().length() > 0) {
            renderer.setToolTipText(text);
            if (OptionItem.state != 0)
                renderer.setToolTipText(null);
        } else {
            // Cleared for hidden or blank text, such as "  ", so a tooltip from an earlier cell
            // does not carry over.
            renderer.setToolTipText(null);
        }

        // Only unselected cells get a background here, which leaves the selection colour the
        // delegate set.
        if (!isSelected) {
            Color bg = !valueHidden ? table.getBackground() : 
                RendererDefaults.getHiddenValueBackground();
            renderer.setBackground(bg);
        }
        
        renderer.setEnabled(context.isEnabled());

        return renderer;
    }
    
    private String toText(Object value) {
        // A null value is converted using Object as its class. That class is loaded once and
        // cached in RendererDefaults.objectClass.
        return converterHelper
            .convert(value, value != null ? value.getClass() :
               (RendererDefaults.objectClass == null ? 
                (RendererDefaults.objectClass = RendererDefaults.loadClass("java.lang.Object")) : 
                RendererDefaults.objectClass));
    }
}
