package app.ui.options;

/**
 * Shows the value of an item no other editor takes, read-only.
 */
class FallbackEditor extends GenericEditor {
  FallbackEditor(EditorFactory factory, OptionItem item) {
    super(item, null);
    // Read-only, so the value can be seen but not typed over.
    textComponent.setEditable(false);
  }
}
