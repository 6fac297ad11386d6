package graphlib.layout.grouping;

public final class GroupingKeys
{
  /**
   * Marks the group nodes (getBool).
   */
  public static final Object GROUP_DPKEY = "graphlib.layout.grouping.GroupingKeys.GROUP_DPKEY";
}
