package app.ui.options;

import java.util.Map;

/**
 * Interface for operations which perform some action on all options of the
 * option tree.
 */
public interface OptionVisitor {
    /**
     * Perform some operation on the option represented by the node.
     *
     * @param converter the converter to apply to primitive values.
     * @param node the node to operate.
     * @param optionMap Map containing all common options parse.
     */
    public void apply(OptionConverter converter, OptionNode node, Map optionMap);
}
