package app.ui.options;

/**
 * A listener for change events which makes its controller update.
 */
class DelegatingChangeListener implements javax.swing.event.ChangeListener {
    private final OptionController controller;
	DelegatingChangeListener(OptionController controller) {
        this.controller = controller;
    }

    /* javadoc inherited */
    public void stateChanged(javax.swing.event.ChangeEvent changeEvent) {
        // Every change event triggers a full controller update, whatever its source.
        controller.update();
    }
}
