package app.ui.options;

/**
 * Visitor passing a given value to {@link FormItem#setValue(boolean)} of mutable items.
 */
final class ValueSetVisitor extends FormItemVisitor {

    private boolean value;

    public ValueSetVisitor(boolean value) {
        this.value = value;
    }

    public void visitItem(FormItem item) {
        // Items that are not mutable are skipped without notice.
        if (item.isMutable()) {
            item.setValue(value);
        }
    }
}
