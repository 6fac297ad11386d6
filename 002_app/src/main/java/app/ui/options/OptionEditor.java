package app.ui.options;

/**
 * The editor of one option item.
 */
public interface OptionEditor extends ItemListener, OptionNode {
}
