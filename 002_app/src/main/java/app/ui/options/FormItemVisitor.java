package app.ui.options;

/**
 * Visitor base that hands each visited node on as a {@link FormItem}.
 */
abstract class FormItemVisitor implements FormNodeVisitor {

    public void visit(FormNode item) {
        // Throws ClassCastException for a node that is not a FormItem.
        visitItem((FormItem)item);
    }

    public abstract void visitItem(FormItem item);

}
