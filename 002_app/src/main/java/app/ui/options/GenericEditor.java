package app.ui.options;

import java.util.Map;
import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * A one-line text editor; Enter commits the text.
 */
class GenericEditor extends TextComponentEditor {
  GenericEditor(OptionItem item, Map settings) {
    this(item, settings, new JTextField());
  }

  GenericEditor(OptionItem item, Map settings, JTextComponent field) {
    super(item, settings, field);
    // Only a JTextField fires action events, so only it commits on Enter.
    if (field instanceof JTextField) {
      ((JTextField) field).addActionListener(e -> commit());
    }
  }

  /** Puts a filtering document under the field, keeping its text. */
  void setFilter(Document document) {
    // The text is saved first because a new document starts empty.
    String text = textComponent.getText();
    textComponent.setDocument(document);
    // Setting the text again runs it through the new filter.
    textComponent.setText(text);
  }
}
