package app.ui.options;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell as text.
 */
class TextCellRenderer extends DefaultTableCellRenderer {
}
