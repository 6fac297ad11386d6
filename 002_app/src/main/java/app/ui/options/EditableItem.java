package app.ui.options;

/**
 * A row of the property sheet; a hidden one is a section header.
 */
interface EditableItem {
  boolean isHidden();
}
