package app.ui.options;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text field with a button beside it. The text is the value through the converter; a text
 * the converter reads sets the value, other text is refused (strict) or taken as no value.
 */
abstract class FieldEditorBase implements OptionEditor {
  protected final OptionItem option;
  protected final ButtonField editorPanel;
  protected final JComponent triggerComponent;
  private final ConverterSettings settings;
  private Object value;

  FieldEditorBase(OptionItem item, Map attributes, ConverterSettings settings) {
    this.option = item;
    this.settings = settings;
    this.editorPanel = new ButtonField();
    this.triggerComponent = editorPanel;
    // Enter in the text field parses the typed text.
    editorPanel.field.addActionListener(e -> takeText());
    value = item.getValue2();
    // Shows the item's value at once, before any edit.
    updateDisplay();
  }

  /** A text field in the middle and a button at the east side. */
  static final class ButtonField extends JPanel {
    final JTextField field = new JTextField();
    private final JButton button = new JButton("...");

    ButtonField() {
      super(new BorderLayout());
      add(field, BorderLayout.CENTER);
      add(button, BorderLayout.EAST);
    }

    JButton getButton() {
      return button;
    }

    void addActionListener(ActionListener listener) {
      button.addActionListener(listener);
    }
  }

  protected abstract ActionListener createActionListener();

  private void takeText() {
    // A null colour means the converter could not read the text.
    Color color = settings.converter.parse(editorPanel.field.getText());
    // Non-strict: unreadable text sets the value to null and commits that.
    if (color != null || !settings.strict) {
      setValue(color);
      commit();
    } else {
      // Strict: the refused text is replaced by the current value's text.
      updateDisplay();
    }
  }

  protected void updateDisplay() {
    // The text is always rebuilt from the value, so typing survives only once it is taken.
    editorPanel.field.setText(settings.converter.convert(value, Color.class));
    editorPanel.field.setBackground(getTextBackground(option.isEnabled()));
  }

  Color getTextBackground(boolean enabled) {
    // Keeps the current background whatever the state; subclasses may colour it.
    return editorPanel.field.getBackground();
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    // Shows the value without committing; commit writes it to the item.
    this.value = value;
    updateDisplay();
  }

  public JComponent getEditorComponent() {
    return editorPanel;
  }

  public JComponent getComponent() {
    return editorPanel;
  }

  public OptionItem getItem() {
    return option;
  }

  public void commit() {
    option.setValue(value);
  }

  public void refresh() {
    setValue(option.getValue2());
  }

  public void reset() {
    refresh();
  }

  public void optionChanged(OptionEvent event) {
    // Only value events are followed; the new value is the event's source.
    if (event instanceof ValueEvent) {
      setValue(event.getSource());
    }
  }
}
