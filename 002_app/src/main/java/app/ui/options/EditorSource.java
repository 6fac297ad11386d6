package app.ui.options;

/**
 * Something that makes editors for option items.
 */
public interface EditorSource {
}
