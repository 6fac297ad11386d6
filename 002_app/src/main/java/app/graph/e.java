package app.graph;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.RawNode;
import graphlib.base.DataProvider;
import java.util.Objects;
import java.util.Set;
import layout.LayoutGraph;

/**
 * The focus edges and, with grouping by id, the edges that share a group id with one of them:
 * at the source (policy 0), at the target (1) or at either end (2); the ids come from the
 * model's providers under the source and target group id keys.
 */
public class e extends v {
  private boolean groupById = true;
  private byte groupByPolicy = 2;
  private Object sourceGroupKey;
  private Object targetGroupKey;

  public e(RealizerProvider model) {
    super(model, EDGES);
  }

  public boolean c_9() {
    return groupById;
  }

  public void c(boolean enabled) {
    groupById = enabled;
  }

  public byte c_10() {
    return groupByPolicy;
  }

  public void l(byte policy) {
    groupByPolicy = policy;
  }

  public Object c_11() {
    return sourceGroupKey;
  }

  public void c(Object key) {
    sourceGroupKey = key;
  }

  public Object l_16() {
    return targetGroupKey;
  }

  public void l(Object key) {
    targetGroupKey = key;
  }

  protected void collect(LayoutGraph model, Set<RawNode> nodes, Set<Edge2> edges) {
    // Focus edges are always shown, even with grouping off.
    edges.addAll(focusEdges);
    if (!groupById) {
      return;
    }
    // Without a key, that end is never compared.
    DataProvider sourceIds = sourceGroupKey == null ? null : model.getDataProvider(sourceGroupKey);
    DataProvider targetIds = targetGroupKey == null ? null : model.getDataProvider(targetGroupKey);
    for (EdgeIterator it = model.edges(); it.hasNext(); it.advance()) {
      Edge2 edge = it.next();
      for (Edge2 focus : focusEdges) {
        // Policy 0 compares source ids, 1 target ids, 2 both; any other value also compares both.
        if ((groupByPolicy != 1 && same(sourceIds, edge, focus)) || (groupByPolicy != 0 && same(targetIds, edge, focus))) {
          edges.add(edge);
        }
      }
    }
  }

  private static boolean same(DataProvider ids, Edge2 a, Edge2 b) {
    // A missing provider or a null id never matches, so edges without an id are not grouped.
    return ids != null && ids.get(a) != null && Objects.equals(ids.get(a), ids.get(b));
  }
}
