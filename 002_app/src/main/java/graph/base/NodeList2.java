package graph.base;

/**
 * A list of nodes or edges; l.N.H names the same list.
 */
public class NodeList2 extends l.N.H
{
}
