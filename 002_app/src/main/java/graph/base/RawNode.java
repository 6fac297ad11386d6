package graph.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a Graph; the other names of the node type (core.base.RawNode, l.N.V, app.base.RawNode) are this class.
 */
public class RawNode implements core.base.RawNode, l.N.V, app.base.RawNode, app.graph.RawNode, l.graph.RawNode
{
  private final Graph graph;
  int index;
  /**
   * Incident edges are kept in the order they were attached; a loop appears once.
   */
  final List<Edge2> edges = new ArrayList<>();

  RawNode(Graph graph, int index)
  {
    this.graph = graph;
    this.index = index;
  }

  public Graph getGraph()
  {
    return graph;
  }

  public int index()
  {
    return index;
  }

  public int degree()
  {
    return edges.size();
  }

  public EdgeIterator incidentEdges()
  {
    return EdgeIterator.over(edges);
  }

  public int childCount()
  {
    int n = 0;
    // Incoming edges are counted, and a loop counts once.
    for (Edge2 e : edges) if (e.target == this) n++;
    return n;
  }

  public EdgeIterator edges()
  {
    return incidentEdges();
  }

  public l.N.f T_4()
  {
    return incidentEdges();
  }

  public Edge2 firstOutEdge()
  {
    // Starting from -1 makes the search begin at the first incident edge.
    return Edge2.after(edges, -1, this, true);
  }

  public Edge2 firstInEdge()
  {
    return Edge2.after(edges, -1, this, false);
  }

  public String toString()
  {
    return "n" + index;
  }
}
