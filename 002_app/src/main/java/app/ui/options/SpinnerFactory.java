package app.ui.options;

import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A spinner for a number item between its bounds (an absent bound is open).
 */
class SpinnerFactory extends EditorBase {
  private final JSpinner spinner;

  private SpinnerFactory(OptionItem item, SpinnerNumberModel model) {
    super(item);
    spinner = new JSpinner(model);
    spinner.setEnabled(item.isEnabled());
    // Fires on every model change, including those made through setValue.
    spinner.addChangeListener(e -> fireValueChanged(null, spinner.getValue()));
  }

  static SpinnerFactory createDoubleSpinner(OptionItem item, Map settings) {
    Object value = item.getValue2();
    // A missing or non-number value starts at 0; a null bound leaves that side open; a start
    // outside the bounds makes SpinnerNumberModel throw IllegalArgumentException.
    return new SpinnerFactory(item, new SpinnerNumberModel(Double.valueOf(value instanceof Number ? ((Number) value).doubleValue() : 0),
        (Comparable) item.getProperty(NumericOptionItem.MINIMUM_KEY), (Comparable) item.getProperty(NumericOptionItem.MAXIMUM_KEY),
        Double.valueOf(1)));
  }

  static SpinnerFactory createIntegerSpinner(OptionItem item, Map settings) {
    Object value = item.getValue2();
    // intValue truncates, so a value of 2.7 starts the spinner at 2.
    return new SpinnerFactory(item, new SpinnerNumberModel(Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : 0),
        (Comparable) item.getProperty(IntegerOptionItem.MINIMUM_KEY), (Comparable) item.getProperty(IntegerOptionItem.MAXIMUM_KEY),
        Integer.valueOf(1)));
  }

  public Object getValue() {
    return spinner.getValue();
  }

  public void setValue(Object value) {
    // Equal values are skipped so no change event fires; non-numbers are ignored.
    if (value instanceof Number && !value.equals(spinner.getValue())) {
      spinner.setValue(value);
    }
  }

  public JComponent getEditorComponent() {
    return spinner;
  }
}
