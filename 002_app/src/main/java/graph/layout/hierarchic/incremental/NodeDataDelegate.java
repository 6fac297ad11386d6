package graph.layout.hierarchic.incremental;

import graph.base.Edge2;
import graph.base.RawNode;

/**
 * What a node of the layered graph is: its type, and the edge, node, group, lane and box it
 * stands for, as far as its type has them.
 */
public class NodeDataDelegate
{
  /**
   * Type codes, distinct values 0 to 13 that fit in the byte field.
   */
  public static final byte NORMAL = 0;
  public static final byte BEND = 1;
  public static final byte PROXY = 2;
  public static final byte SAME_LAYER_SIDE_PROXY = 3;
  public static final byte EDGE_GROUP = 4;
  public static final byte DISTANCE = 5;
  public static final byte LABEL = 6;
  public static final byte GROUP_BORDER = 7;
  public static final byte GROUP_LAYER_DUMMY = 8;
  public static final byte SAME_LAYER_PROXY = 9;
  public static final byte SAME_LAYER_SWITCH_PROXY = 10;
  public static final byte CONNECTOR_PROXY = 11;
  public static final byte CONTENT_CONNECTOR_PROXY = 12;
  public static final byte RECURSIVE_EDGE_DUMMY = 13;

  /**
   * Type, group, source, side, box and edges can change within the package; edge, node and lane
   * are fixed at construction.
   */
  byte type;
  final Edge2 edge;
  final RawNode node;
  final SwimLaneDelegate lane;
  Object group;
  boolean source;
  byte side;
  java.awt.geom.Rectangle2D.Double box;
  Edge2[] edges;

  NodeDataDelegate(byte type, Edge2 edge, RawNode node, SwimLaneDelegate lane)
  {
    this.type = type;
    this.edge = edge;
    this.node = node;
    this.lane = lane;
  }

  public byte getType()
  {
    return type;
  }

  public Edge2 getAssociatedEdge()
  {
    return edge;
  }

  public RawNode getAssociatedNode()
  {
    return node;
  }

  public SwimLaneDelegate getSwimLane()
  {
    return lane;
  }

  public Object getGroupId()
  {
    return group;
  }
}
