package app.ui.options;

/**
 * The item's enabled state changed.
 */
public class EditableEvent extends OptionEvent {
  public EditableEvent(boolean state) {
    // The new state travels as the event's source, boxed.
    super(Boolean.valueOf(state));
  }
}
