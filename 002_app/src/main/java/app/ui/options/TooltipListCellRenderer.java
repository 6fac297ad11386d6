/*
 * List cell renderer whose tooltips use MultiLineToolTip. setText and paintComponent catch a
 * ClassCastException from the standard renderer. They swallow it only when
 * MultiLineToolTip.shouldIgnore accepts the current text; otherwise it is rethrown.
 */
package app.ui.options;

import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JToolTip;

class TooltipListCellRenderer extends DefaultListCellRenderer {
	public void setText(String text)
	{
		try
		{

			super.setText(text);

			return;
		}
		catch (ClassCastException e)
		{

			try
			{
				boolean ignore = isTextValid(getText());

				// When shouldIgnore returns true, the error is dropped and the call simply
				// returns.
				if (ignore) {
                    return;
                }
			}
			catch (ClassCastException inner)
			{
				throw inner;
			}

			throw e;
		}
	}

    protected void paintComponent(Graphics g) {
		try
		{

			super.paintComponent(g);

			return;
		}
		catch (ClassCastException e)
		{

			try
			{
				boolean ignore = isTextValid(getText());

				if (ignore) {
                    return;
                }
			}
			catch (ClassCastException inner)
			{
				throw inner;
			}

			throw e;
		}
    }

	public JToolTip createToolTip()
	{

		JToolTip tip = new MultiLineToolTip();
		tip.setComponent(this);

		return tip;
	}

	static boolean isTextValid(String text) {
        return MultiLineToolTip.shouldIgnore(text);
    }
}
