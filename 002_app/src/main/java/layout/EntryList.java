package layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ticks of a node; the layout graph holds them under KEY.
 */
public class EntryList {
  /**
   * Key under which the layout graph keeps a node's entry list.
   */
  public static final Object KEY = "layout.EntryList.KEY";
  private final List<Marker> markers = new ArrayList<>();

  public void add(Tick tick, int count) {
    markers.add(new Marker(tick, count));
  }

  /**
   * Raw iterator over Marker objects, in the order they were added.
   */
  public Iterator iterator() {
    return markers.iterator();
  }
}
