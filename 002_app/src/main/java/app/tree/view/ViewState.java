package app.tree.view;

import app.base.RawNode;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of a view: the nodes it shows (first to last), its properties, and the attributes
 * it was given.
 */
class ViewState {
  private final RawNode first;
  private final RawNode last;
  /**
   * Properties start empty and belong to this view alone.
   */
  private final Map properties = new HashMap();
  /**
   * The attribute map is held as passed in, so later changes to it show through.
   */
  private final Map attributes;

  ViewState(RawNode first, RawNode last, Map attributes) {
    this.first = first;
    this.last = last;
    this.attributes = attributes;
  }

  RawNode firstNode() {
    return first;
  }

  RawNode lastNode() {
    return last;
  }

  Object lookupProperty(String key) {
    return properties.get(key);
  }

  Object lookupAttribute(String key) {
    return attributes.get(key);
  }

  /**
   * Returns the value the key held before, or null when it held none.
   */
  Object storeProperty(String key, Object value) {
    return properties.put(key, value);
  }
}
