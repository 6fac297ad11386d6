package app.ui.options;

/**
 * The choices of an editor; an index outside them stands for no choice.
 */
class ItemModel {
  private Object[] items;

  ItemModel(Object[] items) {
    this.items = items;
  }

  Object getItem(int index) {
    // A null list or an out-of-range index gives null, not an exception.
    return items == null || index < 0 || index >= items.length ? null : items[index];
  }

  int indexOf(Object value) {
    if (items != null) {
      for (int i = 0; i < items.length; i++) {
        // The first match wins, compared by ColorNames.differs, so duplicates give the first
        // index.
        if (!ColorNames.differs(items[i], value)) {
          return i;
        }
      }
    }
    // -1 when the value is absent or there is no list.
    return -1;
  }

  Object[] getItems() {
    return items;
  }

  void setItems(Object[] items) {
    this.items = items;
  }
}
