package app.ui.options;

import java.util.Collection;

/**
 * A condition over an editor tree, and the items it depends on.
 */
interface NodePredicate {
  boolean matches(OptionNode node);

  /**
   * Adds the items the condition depends on into result, which the caller supplies.
   */
  void collectInto(Collection result);
}
