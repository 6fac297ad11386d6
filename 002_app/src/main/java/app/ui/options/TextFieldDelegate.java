/*
 * Cell-editor delegate of a NumberCellEditor that shows numbers as text: setValue formats through
 * the editor's formatter for Double, and getCellEditorValue returns the field's text unparsed.
 */
package app.ui.options;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

class TextFieldDelegate extends NumberCellEditor.Delegate {
	private final JTextField textField;
	private final NumberCellEditor outer;
	
	TextFieldDelegate(NumberCellEditor editor, JTextField field)
	{

		// Qualified superclass call: Delegate is an inner class of NumberCellEditor and needs this
		// enclosing instance.
		editor.super();
		this.outer = editor;
		textField = field;
	}

	public void setValue(Object value) {
        // java.lang.Double is loaded on first use and cached in ClassRegistry.doubleClass; a null
        // format result shows as empty text.
        String value2 = NumberCellEditor.getFormatter(outer)
                .format(value,
                                                                            ClassRegistry.doubleClass == null ?
                                                                            (ClassRegistry.doubleClass = ClassRegistry.loadClass("java.lang.Double")) : ClassRegistry.doubleClass);
        textField.setText(value2 != null ? value2 : "");
	}

	public Object getCellEditorValue() {
		return textField.getText();
	}
}
