/*
 * Lets a table cell be edited as a colour value. The constructor derives a converter from the
 * ColorOptionItem, builds and registers a ColorTextField, and wraps it in a ColorItemEditor along
 * with a configuration map. getTableCellEditorComponent records the table weakly, together with
 * the row and column, loads the value and returns the item editor's component. stopCellEditing
 * commits through the item editor before notifying listeners. Static accessors expose the table
 * reference, edit position and stopping flag to other classes in the package, and the stopping
 * flag blocks reentrant stops.
 */
package app.ui.options;

import java.awt.Color;
import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor that enables a table to edit a colour value.
 */
class ColorTableCellEditor extends AbstractCellEditor
    implements TableCellEditor
{
    private final ItemEditor itemEditor;

    /**
     * Held weakly so the editor does not keep a table reachable. It starts empty, so focusTable
     * does nothing before the first edit.
     */
    private WeakReference tableRef = new WeakReference(null);
    private int editRow, editColumn;
    /**
     * Set through setStopping and cleared by cancelCellEditing. While it is true, stopCellEditing
     * returns false without committing.
     */
    private boolean stopping;

    ColorTableCellEditor(ColorOptionItem config, EditorActions actions)
    {
        ColorConverter converter = ColorFieldEditor.createConverter(config);
        Map tfconfig = new HashMap();
        tfconfig.put("StringBasedOptionItem.converter", converter);
        // Only Boolean.TRUE enables the icon trigger. A missing or different value leaves the key
        // out of the map.
        if (Boolean.TRUE.equals(config.getProperty("ColorOptionItem.ATTRIBUTE_USE_ICON_AS_TRIGGER"))) {
            tfconfig.put("JTextFieldColorEditor.useIconAsTrigger", Boolean.TRUE);
        }
        final ColorTextField tf = 
            new ColorTextField(converter, false);
        ClassRegistry.register(tf);
        tf.addActionListener(new EditorActionListener(this));

        tfconfig.put("JTextFieldColorEditor.buttonIsFocusable", Boolean.FALSE);
        // Force display of the decoration.
        tfconfig.put("JTextFieldColorEditor.showIcon", Boolean.TRUE);
        // Create the editor itself.
        itemEditor = new ColorItemEditor
            (this, config, actions, tfconfig, tf);
    }


    public Object getCellEditorValue()
    {
        return itemEditor.getEditorValue();
    }


    public Component getTableCellEditorComponent
            (JTable table, Object value, boolean isSelected, int row, int column)
    {
        // Replaced on every edit, so focusTable always targets the table most recently edited.
        tableRef = new WeakReference(table);
        editRow = row;
        editColumn = column;
        itemEditor.setEditorValue(value);
        // select the whole text if the item asks for it
        if (shouldSelectText()) {
            JTextField tf = (JTextField) itemEditor.editorField;
            if (tf.isEditable()) {
                tf.selectAll();
            }
        }

        // Repaints only the edited cell. Passing false gives the cell rectangle without intercell
        // spacing.
        table.repaint(table.getCellRect(row, column, false));
         return itemEditor.getEditorComponent();
    }


    private boolean shouldSelectText()
    {
        OptionItem item = itemEditor.getItem();
        // Text is selected only for Boolean.TRUE. A null item or a missing property leaves the
        // selection untouched.
        return item != null && Boolean.TRUE.equals(item.getProperty("ItemEditor.selectTextOnFocusGained"));
    }

    
    

    public boolean stopCellEditing()
    {
        // Returning false tells JTable that editing has not stopped, and no commit happens on that
        // path.
        if (!stopping)  { // prevent reentry
             itemEditor.commit();
             return super.stopCellEditing();
         } else {
             return false;
         }
    }

 
    public void cancelCellEditing()
    {
        // Clearing the flag here keeps a cancelled edit from blocking later stops.
        stopping = false;
        super.cancelCellEditing();
    }

    void focusTable()
    {
        JTable table = (JTable) tableRef.get();
        // The reference is null before the first edit or after the table has been collected.
        if (table != null && !table.hasFocus()) {
            table.requestFocus();
        }
    }


    static String formatColor
        (final Color colorValue, final OptionItem item)
    {
        // The output depends on two settings read from the item: its number format and its alpha
        // mode.
        return ColorConverter.format
            (colorValue, ColorOptionItem.getNumberFormat(item), ColorOptionItem.getAlphaMode(item));
    }


    static void fireStopped(ColorTableCellEditor editor)
    {
        editor.fireEditingStopped();
    }


    /**
     * Returns the value just stored, so a caller can set the flag and test it in one expression.
     */
    static boolean setStopping(ColorTableCellEditor editor, boolean stopping)
    {
        editor.stopping = stopping;
        return stopping;
    }


    static WeakReference getTableRef(ColorTableCellEditor editor)
    {
        return editor.tableRef;
    }


    static int getEditRow(ColorTableCellEditor editor)
    {
        return editor.editRow;
    }


    static int getEditColumn(ColorTableCellEditor editor)
    {
        return editor.editColumn;
    }
}
