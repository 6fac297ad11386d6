package app.ui.options;

/**
 * A row of the property sheet, or the header of a section.
 */
interface EditableItem {
  /**
   * True for a section header row; item rows answer false.
   */
  boolean isSection();
}
