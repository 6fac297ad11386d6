package graph.base;

/**
 * An edge of a Graph; l.N.a and app.base.RawEdge name the same type.
 */
public class Edge2 implements l.N.a, app.base.RawEdge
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

  public String toString()
  {
    return source + "->" + target;
  }
}
