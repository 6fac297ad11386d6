package app.ui.options;

/**
 * The focus handler of a combo box's text editor.
 */
class EditorFocusHandler extends PopupFocusHandler {
  EditorFocusHandler(ComboEditor editor, Object access) {
    // The popup handler's second argument is always null here.
    super(editor, null);
  }
}
