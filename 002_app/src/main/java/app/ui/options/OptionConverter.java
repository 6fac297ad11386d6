package app.ui.options;

/**
 * Converts the values of an option tree for a visitor.
 */
interface OptionConverter {
}
