/*
 * Tests option nodes against a collection of accepted values for one source item, and reverse
 * inverts the answer. Groups are searched recursively through their child nodes. An item node
 * compares its value only when it belongs to the source item, and every other node yields reverse.
 * collectInto reports the source item as the item this condition depends on.
 */
package app.ui.options;

import java.util.Collection;

/**
 * A predicate that matches nodes whose value for the source item is among
 * the given values, optionally reversed.
 */
class ValuePredicate implements NodePredicate {
    private final boolean reverse;
    private final OptionItem source;
    private final Collection values;
    private final ConditionBuilder instance;
    
    /**
     * Creates a new instance.
     */
    ValuePredicate(ConditionBuilder instance, boolean reverse, OptionItem source,
                   Collection values) {
        this.instance = instance;
        this.reverse = reverse;
        this.source = source;
        this.values = values;
    }

    /* javadoc inherited */
    public boolean matches(OptionNode node) {
        boolean result;

        if (node instanceof NodeGroup) {
            NodeGroup list = (NodeGroup) node;
            for (int i = 0; i < list.getNodeCount(); i++) {
                result = matches(list.getNode(i));
                if (OptionItem.state != 0) return result;
                else if (result) return !reverse;
            }

            // Reached when no child returned early, for example an empty group, so the group
            // counts as not matching.
            result = reverse;
            return result;
        } else if (node instanceof ItemNode) {
            if (((ItemNode) node).getItem() == source) {
                Object nc = ((ItemNode) node).getValue();
                // With values {"a"} and a node value of "b", contains gives false, and XOR with
                // reverse set turns that into true.
                return values.contains(nc) ^ reverse;
            } else {
                return reverse;
            }
        }
        return reverse;
    }

    /* javadoc inherited */
    public void collectInto(Collection result) {
        result.add(source);
    }
}
