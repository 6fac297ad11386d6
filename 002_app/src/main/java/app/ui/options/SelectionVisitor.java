package app.ui.options;

import java.util.Map;

/**
 * Walks the item editors of an editor tree.
 */
interface SelectionVisitor {
  /**
   * Takes the tree and a context map for the walk.
   */
  void bind(TargetNode target, Map context);

  void accept(ItemListener source);

  void reset();
}
