package app.ui.options;

import java.util.ArrayList;
import java.util.List;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The core of a number field: the text field with its filter, the range model of its slider,
 * and the number; a flushed change is told to the listeners.
 */
class Kernel {
  private final BoundedRangeModel model = new DefaultBoundedRangeModel();
  private final NumberDocument filter = new DigitFilter();
  /**
   * The field uses the digit filter as its document and is eight columns wide.
   */
  private final JTextField field = new JTextField(filter, "", 8);
  private final List listeners = new ArrayList();
  private Number number;
  private boolean adjusting;

  static BoundedRangeModel getModel(Kernel kernel) {
    return kernel.model;
  }

  static NumberDocument getTextFilter(Kernel kernel) {
    return kernel.filter;
  }

  static JTextField getTextField(Kernel kernel) {
    return kernel.field;
  }

  void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  Number getNumber() {
    return number;
  }

  void setNumber(Number number) {
    // Setting the number tells no listener; call flushChange for that.
    this.number = number;
  }

  /** Tells the listeners of the number, marked as still adjusting or final. */
  void flushChange(boolean adjusting) {
    // Set before the listeners run, so they read the right adjusting state.
    this.adjusting = adjusting;
    ChangeEvent event = new ChangeEvent(this);
    // Iterates over a copy, so a listener may add listeners during the call.
    for (Object listener : listeners.toArray()) {
      ((ChangeListener) listener).stateChanged(event);
    }
  }

  boolean isAdjusting() {
    return adjusting;
  }
}
