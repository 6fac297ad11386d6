package app.graph.hierarchy;

import app.base.RawNode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The group nodes of a graph and the group each node lies in.
 */
public class GroupHierarchy implements Hierarchy {
  private final Set<RawNode> groups = new HashSet<>();
  private final Map<RawNode, RawNode> parents = new HashMap<>();

  /**
   * The group flag and parent links are kept apart; clearing the flag leaves the parent links of
   * its members.
   */
  public void setGroupNode(RawNode node, boolean group) {
    if (group) {
      groups.add(node);
    } else {
      groups.remove(node);
    }
  }

  public boolean isGroupNode(RawNode node) {
    return groups.contains(node);
  }

  /** Puts a node into a group (null: at the top). */
  public void setParentNode(RawNode node, RawNode group) {
    // Removing the entry makes getParentNode return null for top-level nodes.
    if (group == null) {
      parents.remove(node);
    } else {
      parents.put(node, group);
    }
  }

  public RawNode getParentNode(RawNode node) {
    return parents.get(node);
  }
}
