/*
 * Paints a fixed 16 by 16 expand box: a white square with a black border and a black plus sign
 * crossing at (8, 8).
 */
package app.tree.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ExpandIcon implements Icon
{
	public void paintIcon (Component c, Graphics g, int x, int y)
	{
		final Color color = g.getColor();
		g.setColor (Color.white);
		g.fillRect (x + 1, y + 1, 14, 14);
		g.setColor (Color.black);
		g.drawLine (x + 8, y + 4, x + 8, y + 12);
		g.drawLine (x + 4, y + 8, x + 12, y + 8);
		g.drawRect (x + 1, y + 1, 14, 14);
		// Restores the incoming colour so later painting with the same Graphics is unaffected.
		g.setColor (color);
	}

	public int getIconWidth()
	{
		return 16;
	}

	public int getIconHeight()
	{
		return 16;
	}
}
