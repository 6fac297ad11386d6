package app.ui.options;

/**
 * Edits bit flags as their number.
 */
class FlagsEditor extends GenericEditor {
  FlagsEditor(FlagsOptionItem item) {
    // A plain text field with no filter or extra settings.
    super(item, null);
  }
}
