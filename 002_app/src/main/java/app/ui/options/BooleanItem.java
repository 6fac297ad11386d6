package app.ui.options;

/**
 * A section row that is expanded (checked) or collapsed.
 */
interface BooleanItem extends EditableItem {
  /**
   * Checked means the section is expanded.
   */
  boolean isChecked();

  void setChecked(boolean checked);
}
