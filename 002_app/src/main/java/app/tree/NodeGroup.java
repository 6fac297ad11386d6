package app.tree;

import app.graph.Coordinates;

/**
 * A node realizer with two faces, the group (child 0) and the folder (child 1): the active one
 * gives the box; expanded tells which face the node should show.
 */
public class NodeGroup extends Coordinates {
  private final Coordinates[] children;
  private boolean expanded;

  public NodeGroup(Coordinates group, Coordinates folder) {
    // Starts with the group face's box. The folder's box is used only once setActive is given it.
    super(group.getX(), group.getY(), group.getWidth(), group.getHeight());
    this.children = new Coordinates[] {group, folder};
  }

  public Coordinates getChild(int index) {
    return children[index];
  }

  /** Shows the given face: the box becomes its box. */
  public void setActive(Coordinates face) {
    // Copies the box only. expanded is left as it is, so callers keep the two in step.
    setLocation(face.getX(), face.getY());
    setSize(face.getWidth(), face.getHeight());
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpanded(boolean expanded) {
    // Records the flag only; the box stays until setActive is called.
    this.expanded = expanded;
  }
}
