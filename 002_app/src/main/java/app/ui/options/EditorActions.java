package app.ui.options;

/**
 * The actions the table editors and renderers offer.
 */
interface EditorActions {
}
