package app.ui.options;

/**
 * A condition that enables the editors of items.
 */
class ItemCondition {
  /**
   * Decides per node whether the bound editors are enabled.
   */
  final NodePredicate predicate;

  ItemCondition(NodePredicate predicate) {
    this.predicate = predicate;
  }
}
