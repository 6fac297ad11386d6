package layout;

import graphlib.base.DataProvider;

/**
 * A layout step tied to a key, run with node and edge data.
 */
public interface KeyedLayoutStep {
  Object getKey();

  void setKey(Object key);

  void layoutWithData(LayoutGraph g, DataProvider nodeData, DataProvider edgeData);
}
