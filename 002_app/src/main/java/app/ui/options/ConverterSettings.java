package app.ui.options;

/**
 * The converter of a text field editor, and whether text that converts to nothing is refused.
 */
class ConverterSettings {
  final ColorConverter converter;
  /**
   * When true, text the converter reads as no colour is refused.
   */
  final boolean strict;

  ConverterSettings(ColorConverter converter, boolean strict) {
    this.converter = converter;
    this.strict = strict;
  }
}
