package graph.base;

/**
 * The marks a traversal leaves on a node.
 */
public class Marks
{
  /**
   * Plain fields with no checks; a new Marks is unvisited with stamp 0.
   */
  public boolean visited;
  public int stamp;
}
