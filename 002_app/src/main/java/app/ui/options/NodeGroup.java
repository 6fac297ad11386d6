package app.ui.options;

/**
 * An editor node with child nodes.
 */
interface NodeGroup extends OptionNode {
  int getNodeCount();

  /**
   * Index runs from 0 to getNodeCount() - 1.
   */
  OptionNode getNode(int index);
}
