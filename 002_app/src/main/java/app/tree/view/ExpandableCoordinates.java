package app.tree.view;

/**
 * A node realizer that draws itself expanded or collapsed.
 */
public interface ExpandableCoordinates {
  /**
   * true draws the node expanded, false collapsed.
   */
  void setExpanded(boolean expanded);
}
