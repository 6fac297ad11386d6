package app.ui.options;

/**
 * A node of a form that visitors walk.
 */
interface FormNode {
}
