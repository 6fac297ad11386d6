package graph.layout.hierarchic.incremental;

import graph.base.Edge2;
import graph.layout.PortConstraintDelegate;

/**
 * What an edge of the layered graph is: its type, the edge it stands for, and its port
 * constraints and groups.
 */
public class EdgeDataDelegate
{
  public static final byte NORMAL = 0;
  public static final byte SAME_LAYER = 1;
  public static final byte SELF_LOOP = 2;
  public static final byte DUMMY = 3;
  public static final byte REVERSED_DUMMY = 4;
  public static final byte REDIRECTED_GROUP = 5;
  public static final byte GROUP_CONNECTOR = 6;
  public static final byte GROUP_BORDER = 7;
  public static final byte RECURSIVE_DUMMY = 8;
  public static final byte RECURSIVE_SAME_LAYER = 9;

  /**
   * type and edge are fixed once made. The other fields are package-private and are set in place
   * by ItemFactoryDelegate.
   */
  final byte type;
  /**
   * This is the edge it stands for. It is null for normal, same-layer and self-loop data, and for
   * group border edges.
   */
  final Edge2 edge;
  /**
   * Of the parts of a split edge, only the one at the original source has atSource, and only the
   * one at the original target has atTarget.
   */
  boolean atSource;
  boolean atTarget;
  boolean directlyConnected;
  PortConstraintDelegate sourcePort;
  PortConstraintDelegate targetPort;
  Object sourceGroup;
  Object targetGroup;

  EdgeDataDelegate(byte type, Edge2 edge)
  {
    this.type = type;
    this.edge = edge;
  }

  public byte getType()
  {
    return type;
  }

  public Edge2 getAssociatedEdge()
  {
    return edge;
  }

  public boolean isDirectlyConnected()
  {
    return directlyConnected;
  }

  public PortConstraintDelegate getSourcePortConstraint()
  {
    return sourcePort;
  }

  public PortConstraintDelegate getTargetPortConstraint()
  {
    return targetPort;
  }

  public Object getSourceGroup()
  {
    return sourceGroup;
  }

  public Object getTargetGroup()
  {
    return targetGroup;
  }
}
