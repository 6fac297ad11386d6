package app.ui.options;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Walks the items of a group over a copy, so items may leave the group meanwhile.
 */
class OptionGroupIterator implements Iterator {
  private final Iterator items;

  OptionGroupIterator(OptionGroup group) {
    // Copied once here; later additions or removals in the group are not seen.
    items = new ArrayList(OptionGroup.getItems(group)).iterator();
  }

  public boolean hasNext() {
    return items.hasNext();
  }

  public Object next() {
    return items.next();
  }
}
