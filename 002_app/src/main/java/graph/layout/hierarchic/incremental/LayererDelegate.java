package graph.layout.hierarchic.incremental;

import graph.base.Edge2;
import graph.base.EdgeIterator;
import graph.base.NodeIterator;
import graph.base.RawNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import layout.ChartModel;

/**
 * Longest-path layering: each node lies at least one layer below the sources of its edges, so
 * that every edge points down. Edges that close a cycle (found by a depth-first search) count
 * reversed. Constraints from a constraint factory's memento, with node ids as keys, add their own
 * gaps (and TOP/BOTTOM) where they do not contradict each other.
 */
public class LayererDelegate
{
  private final List<LayerConstraintDelegate> constraints;

  public LayererDelegate()
  {
    this(null);
  }

  @SuppressWarnings("unchecked")
  public LayererDelegate(Object memento)
  {
    // The memento must be the list from a constraint factory. Null means no constraints.
    this.constraints = memento == null ? Collections.emptyList() : (List<LayerConstraintDelegate>) memento;
  }

  public void assignLayers(ChartModel graph, LayersDelegate layers, LayoutDataProviderDelegate data)
  {
    layout.LayoutGraph g = (layout.LayoutGraph) graph;
    int n = g.nodeCount();
    List<int[]> arcs = new ArrayList<>();
    // Reversing the edges that close cycles leaves an acyclic arc set, so the longest paths are
    // finite.
    boolean[] reversed = backEdges(g);
    for (EdgeIterator it = g.edges(); it.hasNext(); it.advance())
    {
      Edge2 e = it.next();
      if (e.isLoop()) continue;
      int s = e.source().index(), t = e.target().index();
      // An arc is {from, to, minimum gap}; a graph edge asks for a gap of 1.
      arcs.add(reversed[e.index()] ? new int[] {t, s, 1} : new int[] {s, t, 1});
    }
    Map<Object, Integer> byId = new HashMap<>();
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance()) byId.put(it.next(), it.next().index());
    List<Integer> top = new ArrayList<>();
    List<Integer> bottom = new ArrayList<>();
    for (LayerConstraintDelegate c : constraints)
    {
      Integer node = byId.get(c.node);
      // Constraints that name a node outside this graph are skipped, as are gap constraints whose
      // ref is outside it.
      if (node == null) continue;
      if (c.gap == LayerConstraintDelegate.TOP) top.add(node);
      else if (c.gap == LayerConstraintDelegate.BOTTOM) bottom.add(node);
      else if (byId.get(c.ref) != null) arcs.add(new int[] {byId.get(c.ref), node, c.gap});
    }
    int[] layer = new int[n];
    // relax at most n rounds: a cycle of constraints with a positive gap cannot all hold
    for (int round = 0; round < n; round++)
    {
      boolean changed = false;
      for (int[] a : arcs)
      {
        // TOP nodes are never pushed down, so they stay at layer 0.
        if (layer[a[1]] < layer[a[0]] + a[2] && !top.contains(a[1]))
        {
          layer[a[1]] = layer[a[0]] + a[2];
          changed = true;
        }
      }
      if (!changed) break;
    }
    int max = 0;
    for (int l : layer) max = Math.max(max, l);
    // BOTTOM nodes are set after relaxing, to the deepest layer found.
    for (int b : bottom) layer[b] = max;
    // Only missing layers are appended; layers that already exist are reused by index.
    for (int l = layers.size(); l <= max; l++) layers.insert(LayerDelegate.NORMAL, l);
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance())
    {
      RawNode node = it.next();
      layers.getLayer(layer[node.index()]).add(node);
    }
    // Layers strictly inside an arc with gap above 1 are kept even if empty. A gap of 3 from layer
    // 0 keeps layers 1 and 2.
    boolean[] keep = new boolean[max + 1];
    for (int[] a : arcs)
    {
      if (a[2] > 1) for (int l = layer[a[0]] + 1; l < layer[a[1]]; l++) keep[l] = true;
    }
    // Going bottom up, each removal shifts only layers that were already checked.
    for (int l = max; l >= 0; l--)
    {
      if (!keep[l] && layers.getLayer(l).getList().isEmpty()) layers.getLayer(l).remove();
    }
  }

  /**
   * Iterative depth-first search over outgoing edges. State 0 is unseen, 1 is on the stack and 2
   * is finished. An edge to a node in state 1 closes a cycle.
   */
  private static boolean[] backEdges(layout.LayoutGraph g)
  {
    boolean[] back = new boolean[g.edgeCount()];
    int[] state = new int[g.nodeCount()];
    for (NodeIterator it = g.nodeIterator(); it.hasNext(); it.advance())
    {
      if (state[it.next().index()] != 0) continue;
      List<Object[]> stack = new ArrayList<>();
      state[it.next().index()] = 1;
      stack.add(new Object[] {it.next(), it.next().incidentEdges()});
      while (!stack.isEmpty())
      {
        Object[] top = stack.get(stack.size() - 1);
        EdgeIterator edges = (EdgeIterator) top[1];
        if (!edges.hasNext())
        {
          state[((RawNode) top[0]).index()] = 2;
          stack.remove(stack.size() - 1);
          continue;
        }
        Edge2 e = edges.next();
        edges.advance();
        if (e.source() != top[0] || e.isLoop()) continue;
        RawNode t = e.target();
        if (state[t.index()] == 1) back[e.index()] = true;
        else if (state[t.index()] == 0)
        {
          state[t.index()] = 1;
          stack.add(new Object[] {t, t.incidentEdges()});
        }
      }
    }
    return back;
  }
}
