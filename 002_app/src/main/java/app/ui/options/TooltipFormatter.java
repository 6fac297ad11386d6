package app.ui.options;

/**
 * The tip of a chooser entry: the source's text under key + "." + entry, else the entry's text.
 */
final class TooltipFormatter {
  private TooltipFormatter() {
  }

  static String format(Object entry, String key, ActionFactory source) {
    // Example: key "mode" with entry "fast" looks up "mode.fast". With no source, no key or no
    // text found, a null entry shows "null".
    String text = source != null && key != null ? source.getString(key + "." + entry) : null;
    return text != null ? text : String.valueOf(entry);
  }
}
