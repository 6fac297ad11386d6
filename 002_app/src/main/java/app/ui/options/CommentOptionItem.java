/*
 * Builds an option editor around a JTextArea that wraps at word boundaries inside a scroll pane,
 * and the scroll pane is what callers get. The public constructors size the area from the item and
 * result map, then apply editability and an optional font size. The package constructor sets up
 * wrapping and the enabled state.
 */
package app.ui.options;

import java.awt.Color;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Editor that shows text in a word wrapping text area inside a scroll pane.
 */
class CommentOptionItem extends TextComponentEditor {
    private JScrollPane scrollPane;

    public CommentOptionItem(OptionItem item, Map result) {
        this(item, result, true);
    }

    public CommentOptionItem(OptionItem item, Map result, boolean editable) {
        this(item, result, new JTextArea(getRows(item, result),
                                         getColumns(item, result)));
        textComponent.setEditable(editable);
        // Setting a null background makes a read-only area take its parent's background.
        if (!editable)
            textComponent.setBackground(null);
        
        Object fontSize = item.getAttribute("CommentOptionItem.fontSize");
        // Only a Number attribute changes the font; for example, 14 derives a 14.0f font, and any
        // other value keeps the default size.
        if (fontSize instanceof Number)
            textComponent.setFont(textComponent.getFont().deriveFont(
                    ((Number) fontSize).floatValue()));
    }
    
    CommentOptionItem(OptionItem item, Map result, JTextArea area) {
        super(item, result, area);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        // Callers must add this scroll pane, not the text area itself.
        scrollPane = new JScrollPane(area);
        
        setEnabled(item.isEnabled());
    }
    
    Color getBackgroundColor(boolean editable) {
        return editable ? 
            UIColors.getColor("TextArea.background") :
            UIColors.getColor("TextArea.inactiveBackground");
    }
    
    public JComponent getComponent() {
        return scrollPane;
    }
}
