package app.tree.view;

import app.base.RawNode;

/**
 * What a view tells of the part of the tree it shows: its first and last node, its
 * properties and attributes.
 */
interface ViewAccess {
  /**
   * First and last node of the shown range, in tree order.
   */
  RawNode getFirstNode();

  RawNode getLastNode();

  Object getProperty(String key);

  Object getAttribute(String key);

  Object putProperty(String key, Object value);
}
