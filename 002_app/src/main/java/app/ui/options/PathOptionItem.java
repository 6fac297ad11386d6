package app.ui.options;

/**
 * A file path item.
 */
public class PathOptionItem extends ObjectOptionItem {
  public PathOptionItem(String name, Object value) {
    // The value is stored as given; no path check is made here.
    super(name, value);
  }
}
