/*
 * Renders option table cells. When the current cell style marks a placeholder, it returns one
 * shared blank DefaultTableCellRenderer. Otherwise it forwards to an adapter that wraps either the
 * table context's configured renderer or a new ItemCellRenderer. The style in effect is whatever
 * setCellStyle last stored, and setCellStyle passes it on to the adapter too.
 */
package app.ui.options;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that shows a blank cell for placeholder items
 * and delegates all other cells.
 */
class OptionTableCellRenderer implements javax.swing.table.TableCellRenderer, CellStyleHolder
    {
        /**
         * Null until setCellStyle is called. While it is null, every cell goes to the delegate.
         */
        private FormItem cellStyle;
        private final CellRendererAdapter delegateRenderer = new CellRendererAdapter();
        private final DefaultTableCellRenderer blankRenderer;

        public OptionTableCellRenderer(TableContext owner, EditorActions factory)
        {
            Object o = owner.getProperty(TableContext.CELL_RENDERER);
            // Falls back to ItemCellRenderer when the property is missing or is not a
            // TableCellRenderer.
            if (o instanceof javax.swing.table.TableCellRenderer) {
                delegateRenderer.setDelegate((TableCellRenderer)o);
            }
            else {
                delegateRenderer.setDelegate(new ItemCellRenderer(owner, factory));
            }
            // Configured once here. Its text, icon and background are not updated per cell, so
            // every placeholder cell looks identical.
            blankRenderer = new DefaultTableCellRenderer();
            blankRenderer.setText("");
            blankRenderer.setIcon(null);
            blankRenderer.setBackground(ColorDefaults.getCellBackground());
            // created for its side effects only
            new WeakRendererListener(owner, this);
        }

        public FormItem getCellStyle()
        {
            return cellStyle;
        }

        public void setCellStyle(FormItem w)
        {
            cellStyle = w;
            delegateRenderer.setCellStyle(w);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            if (cellStyle != null && cellStyle.isPlaceholder()) {
                // Returned without calling its getTableCellRendererComponent, so selection and
                // focus are never shown on placeholder cells.
                return blankRenderer;
            }
            else {
                return delegateRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }

        static CellRendererAdapter getDelegate(OptionTableCellRenderer renderer)
        {
            return renderer.delegateRenderer;
        }
    }
