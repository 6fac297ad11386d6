package app.ui.options;

/**
 * An entry of a file option source.
 */
interface SourceEntry {
}
