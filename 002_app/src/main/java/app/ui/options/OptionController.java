package app.ui.options;

/**
 * Brings a view up to date with its options.
 */
interface OptionController {
  /**
   * Takes no arguments; the controller must hold its own view and options.
   */
  void update();
}
