/*
 * Default table cell renderer that draws a separator through the given SeparatorCellRenderer each
 * time a cell paints.
 */
package app.ui.options;

import java.awt.Graphics;

import javax.swing.table.DefaultTableCellRenderer;

class PaintingCellRenderer extends DefaultTableCellRenderer
{
  private final SeparatorCellRenderer separatorRenderer;

  PaintingCellRenderer(SeparatorCellRenderer separatorRenderer)
  {
    this.separatorRenderer = separatorRenderer;
  }

  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    // Runs after the normal paint, so the separator lies on top of the cell content.
    separatorRenderer.paintSeparator(this, g);
  }
}
