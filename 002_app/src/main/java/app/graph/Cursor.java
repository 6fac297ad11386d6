package app.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cursor over a snapshot of items (bends, labels, views, drawables).
 */
public class Cursor implements graph.base.Cursor {
  private final List<Object> items;
  private int index;

  public Cursor(Collection<?> items) {
    // Copies the items, so changes to the source do not affect the walk.
    this.items = new ArrayList<>(items);
  }

  public boolean hasNext() {
    return index < items.size();
  }

  public void advance() {
    index++;
  }

  /**
   * Returns the current item without moving; advance does the moving.
   */
  public Object next() {
    return items.get(index);
  }

  public int size() {
    return items.size();
  }
}
