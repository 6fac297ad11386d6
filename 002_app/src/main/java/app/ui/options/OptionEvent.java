package app.ui.options;

/**
 * A change of an option item: its new value or state.
 */
public class OptionEvent {
  private final Object source;
  /**
   * Null until ListenerList.fire sets the owning item.
   */
  OptionItem item;

  public OptionEvent(Object source) {
    this.source = source;
  }

  public Object getSource() {
    return source;
  }

  public OptionItem getItem() {
    return item;
  }
}
