package graph.cluster;

final class DfsNode
{
  /**
   * Both fields start at 0 until a caller sets them.
   */
  int index;
  int lowLink;
}
