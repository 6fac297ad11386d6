package app.ui.options;

import java.util.Map;
import javax.swing.JComponent;
import javax.swing.JSlider;

/**
 * A slider for a number item with both bounds; a double range is cut into 100 steps.
 */
class InlineEditor extends EditorBase {
  private static final int STEPS = 100;
  private final JSlider slider;
  private final double min;
  private final double step;
  private final boolean integer;

  private InlineEditor(OptionItem item, double min, double max, boolean integer) {
    super(item);
    this.min = min;
    this.integer = integer;
    // Integer items step by one; a double range of 0 to 1 steps by 0.01.
    this.step = integer ? 1 : (max - min) / STEPS;
    // An integer range of 5 to 15 gives slider positions 0 to 10.
    slider = new JSlider(0, integer ? (int) (max - min) : STEPS);
    setValue(item.getValue2());
    slider.setEnabled(item.isEnabled());
    slider.addChangeListener(e -> {
      // Only the final position of a drag reports a value.
      if (!slider.getValueIsAdjusting()) {
        fireValueChanged(null, getValue());
      }
    });
  }

  static InlineEditor create(NumericOptionItem item, Map settings, ActionFactory resources) {
    // Both bounds must be set as Double values, else this throws.
    return new InlineEditor(item, ((Double) item.getProperty(NumericOptionItem.MINIMUM_KEY)).doubleValue(),
        ((Double) item.getProperty(NumericOptionItem.MAXIMUM_KEY)).doubleValue(), false);
  }

  static InlineEditor create(IntegerOptionItem item, Map settings, ActionFactory resources) {
    return new InlineEditor(item, ((Integer) item.getProperty(IntegerOptionItem.MINIMUM_KEY)).intValue(),
        ((Integer) item.getProperty(IntegerOptionItem.MAXIMUM_KEY)).intValue(), true);
  }

  public Object getValue() {
    // Position 30 on a double range of 0 to 1 gives 0.3.
    double value = min + slider.getValue() * step;
    return integer ? (Object) Integer.valueOf((int) Math.round(value)) : (Object) Double.valueOf(value);
  }

  public void setValue(Object value) {
    // Non-numbers are ignored; a zero step, when the double bounds are equal, would divide by
    // zero.
    if (value instanceof Number && step > 0) {
      slider.setValue((int) Math.round((((Number) value).doubleValue() - min) / step));
    }
  }

  public JComponent getEditorComponent() {
    return slider;
  }
}
