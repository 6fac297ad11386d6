package app.graph;

/**
 * Values of the elements of a graph under one key (graphlib.base.DataProvider).
 */
public interface Assignment {
  Object get(Object element);

  /**
   * The element's value read as a boolean.
   */
  boolean getBool(Object element);
}
