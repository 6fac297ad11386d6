package app.ui.options;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The action that selects an item in the list view if performed.
 */
class ItemSelectAction implements ActionListener {
    private final OptionListView instance;
    private final OptionItem item;
    
    ItemSelectAction(OptionListView instance, OptionItem item) {
        this.instance = instance;
        this.item = item;
    }

    /* javadoc inherited */
    public void actionPerformed(ActionEvent ae) {
        // Selects the same item each time it is fired.
        instance.selectItem(item);
    }
}
