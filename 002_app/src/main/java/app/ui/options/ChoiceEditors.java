package app.ui.options;

/**
 * Editors for choice items: a combo box over the item's choices.
 */
final class ChoiceEditors {
  private ChoiceEditors() {
  }

  /**
   * Every choice item gets a combo box.
   */
  static OptionEditor create(ChoiceOptionItem item, ActionFactory resources) {
    return new ComboBoxEditor(item, resources);
  }
}
