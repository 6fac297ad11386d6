package app.ui.options;

import java.util.Map;

/**
 * Edits a path or URL as text.
 */
class ReferenceEditor extends GenericEditor {
  ReferenceEditor(OptionItem item, Map settings) {
    // All behaviour comes from GenericEditor; settings are passed on unchanged.
    super(item, settings);
  }
}
