package app.ui.options;

/**
 * Visitor passing a given value to {@link FormItem#resetValue(boolean)} of mutable items.
 */
final class ValueResetVisitor extends FormItemVisitor {

    private boolean value;

    public ValueResetVisitor(boolean value) {
        this.value = value;
    }

    public void visitItem(FormItem item) {
        // Items that are not mutable are skipped without notice.
        if (item.isMutable()) {
            item.resetValue(value);
        }
    }
}
