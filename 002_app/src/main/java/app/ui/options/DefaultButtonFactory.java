package app.ui.options;

import javax.swing.JRadioButton;

/**
 * A radio button labelled with the choice's text from the resources, else its own text.
 */
class DefaultButtonFactory implements ButtonFactory {
  private final ActionFactory resources;

  DefaultButtonFactory(RadioGroupEditor editor, ActionFactory resources) {
    this.resources = resources;
  }

  public JRadioButton createButton(Object value) {
    // A null value gives the text "null".
    String text = String.valueOf(value);
    // Without resources, or when they lack the key, the button shows the value's own text.
    String found = resources != null ? resources.getString(text) : null;
    return new JRadioButton(found != null ? found : text);
  }
}
