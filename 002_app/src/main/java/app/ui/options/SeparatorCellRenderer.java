package app.ui.options;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Stroke;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a separator line in a JList or JTable.
 */
public class SeparatorCellRenderer implements ListCellRenderer, TableCellRenderer
{
    /**
     * Both delegates call back into this object at paint time, so the stroke set by the last
     * get...RendererComponent call is the one painted.
     */
    private final DefaultListCellRenderer defaultListRenderer = new SeparatorListRenderer(this);
    private final DefaultTableCellRenderer defaultTableRenderer = new SeparatorTableRenderer(this);
    /**
     * Set on every renderer request and read during painting; it is null whenever the last value
     * was not a Stroke.
     */
    private Stroke stroke = null;

    /**
     * Creates a new instance.
     */
    public SeparatorCellRenderer() {}

    /**
     * Returns a renderer component that draws a line if value is a
     * java.awt.Stroke object, or an empty cell if not.
     */
    public Component getListCellRendererComponent
        (JList list, Object value, int index, boolean isSelected,
         boolean cellHasFocus)
    {
        JLabel comp = (JLabel) defaultListRenderer.getListCellRendererComponent
            (list, value, index, isSelected, cellHasFocus);
        // A fixed 30x20 preferred size keeps the cell from collapsing to zero height, since the
        // text is always cleared.
        comp.setPreferredSize(new Dimension(30, 20));
        comp.setText("");
        
        if (value instanceof Stroke) {
            // The stroke is kept only if this early return is taken; otherwise it falls through
            // and is cleared below.
            stroke = ((Stroke) value);
            if (OptionItem.state == 0) {
                return comp;
            }
        }
        stroke = null;
        return comp;
    }

    /**
     * Returns a renderer component that draws a line if value is a
     * java.awt.Stroke object, or an empty cell if not.
     */
    public Component getTableCellRendererComponent
        (JTable table, Object value, boolean isSelected, boolean hasFocus,
         int row, int column)
    {
        JLabel comp = (JLabel) defaultTableRenderer.
            getTableCellRendererComponent 
            (table, value, isSelected, hasFocus, row, column);
        comp.setPreferredSize(new Dimension(30, 20));
        comp.setText("");

        if (value instanceof Stroke) {
            stroke = ((Stroke) value);
            if (OptionItem.state == 0) {
                return comp;
            }
        }
        stroke = null;
        return comp;
    }

    /**
     * Paints the stroke in the current graphic.
     */
    void paintSeparator(JComponent c, Graphics g) {
        if (stroke != null) {
            Graphics2D g2 = (Graphics2D) g;
            Color oldColor = g2.getColor();
            Stroke oldStroke = g2.getStroke();
            Insets insets = c.getInsets();
            Dimension size = c.getSize();
            g2.setColor(c.getForeground());
            g2.setStroke(stroke);
            // Vertical centre of the content area, e.g. height 20 with insets 2 and 2 gives y = 2
            // + 16/2 = 10.
            int y = insets.top + (int) ((size.getHeight() - (insets.top + insets.bottom)) / 2.0);

            // Leaves a 5 pixel margin inside the left and right insets.
            g2.drawLine(insets.left + 5, y, 
                        (int) size.getWidth() - 5 - insets.right, y);
            // Restores the caller's colour and stroke so later painting with the same Graphics is
            // unaffected.
            g2.setColor(oldColor);
            g2.setStroke(oldStroke);
        }
    }
}
