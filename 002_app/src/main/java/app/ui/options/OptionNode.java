package app.ui.options;

import javax.swing.JComponent;

/**
 * A node of the option tree that provides a component.
 */
public interface OptionNode {
    /**
     * Commits the state of this node.
     */
    public void commit();

    /**
     * Refreshes the state of this node.
     */
    public void refresh();

    /**
     * Resets the state of this node.
     */
    public void reset();

    /**
     * Returns the component that displays this node.
     *
     * @return the component of this node.
     */
    public JComponent getComponent();

    default int getChildCount() { return 0; }

    default java.util.Iterator childIterator() { return java.util.Collections.emptyIterator(); }
}
