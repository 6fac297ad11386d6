/*
 * Forces the checked state of the selected row's item to a value fixed at construction. It acts
 * only when the event comes from an ExpandableTable. After a real change it rebuilds the table
 * structure and reselects the same row index.
 */
package app.ui.options;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ListSelectionModel;

/**
 * Sets the boolean value of the item in the selected table row.
 */
final class BooleanToggleAction extends AbstractAction
    {
        /**
         * Each invocation applies this same state, so one instance never flips between true and
         * false.
         */
        final boolean value;

        public BooleanToggleAction(boolean value)
        {
            this.value = value;
        }

        public void actionPerformed(ActionEvent e)
        {
            Object src = e.getSource();
            if (src instanceof ExpandableTable) {
                toggleRow((ExpandableTable)src);
            }
        }

        private void toggleRow(ExpandableTable table)
        { 
            int row = table.getSelectedRow();
            // -1 means no row is selected, so nothing changes.
            if (row < 0) {
                return;
            }

            EditableItem item = (EditableItem)table.getValueAt(row, 0); 
            // Only section headers are changed; the action ignores item rows.
            if (item.isSection()) {
                BooleanItem boolItem = (BooleanItem)item; 
                // Skipping when the value already matches avoids a structure-change event and a
                // selection reset for a no-op.
                if (boolItem.isChecked() != value) {
                    boolItem.setChecked(value);
                    ItemTableModel model = (ItemTableModel)table.getModel();
                    // A structure change can drop the table selection, which is why the row index
                    // is selected again right after.
                    model.fireTableStructureChanged();
                    ListSelectionModel selModel = table.getSelectionModel();
                    selModel.setSelectionInterval(row, row);
                }
            }
        }
    }
