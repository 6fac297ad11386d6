package graph.base;

/**
 * An edge of a Graph; l.N.a and app.base.RawEdge name the same type.
 */
public class Edge2 implements l.N.a, app.base.RawEdge, app.graph.Edge2, l.graph.Edge2, app.base.Edge2
{
  int index;
  RawNode source;
  RawNode target;

  Edge2(int index, RawNode source, RawNode target)
  {
    this.index = index;
    this.source = source;
    this.target = target;
  }

  public int index()
  {
    return index;
  }

  public RawNode source()
  {
    return source;
  }

  public RawNode target()
  {
    return target;
  }

  /**
   * Any node other than source, even one not on this edge, gets source back.
   */
  public RawNode other(RawNode node)
  {
    return node == source ? target : source;
  }

  public boolean isLoop()
  {
    return source == target;
  }

  public l.N.V c_4()
  {
    return source;
  }

  public l.N.V l_6()
  {
    return target;
  }

  public RawNode getNode()
  {
    return source;
  }

  /**
   * This walks the target's in-edges, the same as nextInEdge.
   */
  public Edge2 nextEdge()
  {
    return nextInEdge();
  }

  public boolean isSimple()
  {
    return !isLoop();
  }

  public RawNode getSource()
  {
    return source;
  }

  public RawNode getTarget()
  {
    return target;
  }

  public Edge2 nextOutEdge()
  {
    // indexOf scans the node's list, so each step costs up to the degree. An edge missing from the
    // list gives -1, and the search then starts at the front.
    return after(source.edges, source.edges.indexOf(this), source, true);
  }

  public Edge2 nextInEdge()
  {
    return after(target.edges, target.edges.indexOf(this), target, false);
  }

  /** The next edge after position from in a node's edge list that leaves (or enters) the node. */
  static Edge2 after(java.util.List<Edge2> edges, int from, RawNode node, boolean out)
  {
    for (int i = from + 1; i < edges.size(); i++)
    {
      Edge2 edge = edges.get(i);
      // A loop matches both as leaving and as entering its node.
      if ((out ? edge.source : edge.target) == node) return edge;
    }
    return null;
  }

  public String toString()
  {
    return source + "->" + target;
  }
}
