package app.ui.options;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The item and change listeners of an option item, told of each event in the order they came.
 */
class ListenerList {
  private final OptionItem owner;
  private final List listeners;

  ListenerList(OptionItem owner, int capacity) {
    this.owner = owner;
    this.listeners = new ArrayList(capacity);
  }

  void add(Object listener) {
    listeners.add(listener);
  }

  void remove(Object listener) {
    listeners.remove(listener);
  }

  List getAll() {
    return Collections.unmodifiableList(new ArrayList(listeners));
  }

  void fire(OptionEvent event) {
    event.item = owner;
    // Fires over a snapshot, so a listener may add or remove listeners meanwhile; every entry must
    // be a ChangeListener or the cast fails.
    Object[] all = listeners.toArray();
    for (int i = 0; i < all.length; i++) {
      ((ChangeListener) all[i]).optionChanged(event);
    }
  }
}
