package app.ui.options;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An 18x18 icon that shows a plus sign inside a square.
 */
final class CrosshairIcon implements Icon {
    /**
     * Create a new instance.
     */
    private CrosshairIcon() {
    }

    /* javadoc inherited */
    public int getIconHeight() {
        return 18;
    }

    /* javadoc inherited */
    public int getIconWidth() {
        return 18;
    }

    /**
     * Draws the icon.
     */
    public void paintIcon(Component component, Graphics gr, int x, int y) {
        Color oldColor = gr.getColor();
        gr.setColor(UIColors.getIconColor());
        // A 10x10 square inset 4 pixels; the plus arms span 7 to 11 through the centre 9.
        gr.drawRect(x + 4, y + 4, 10, 10);
        gr.drawLine(x + 7, y + 9, x + 11, y + 9);
        gr.drawLine(x + 9, y + 7, x + 9, y + 11);
        // Restores the caller's colour after drawing.
        gr.setColor(oldColor);
    }

    /**
     * The host is not used; this constructor only delegates to the private one.
     */
    CrosshairIcon(IconHost host) {
        this();
    }
}
