package app.ui.options;

/**
 * The item's undefined-value state changed.
 */
public class EnabledEvent extends OptionEvent {
  public EnabledEvent(boolean state) {
    // The new state is the event's source, boxed as a Boolean.
    super(Boolean.valueOf(state));
  }
}
