package app.util;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * A map computed by get; subclasses give the values, the map lists no entries.
 */
public abstract class MapAdapter extends AbstractMap {
  public abstract Object get(Object key);

  public Set entrySet() {
    // With no entries, size is 0 and containsKey is false even where get returns a value.
    return Collections.emptySet();
  }
}
