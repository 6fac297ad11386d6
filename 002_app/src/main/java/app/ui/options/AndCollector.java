package app.ui.options;

import java.util.Collection;

/**
 * Both predicates hold.
 */
class AndCollector implements FormNodeCollector {
  private final FormNodePredicate a;
  private final FormNodePredicate b;

  AndCollector(FormNodePredicate a, FormNodePredicate b) {
    this.a = a;
    this.b = b;
  }

  /**
   * Short-circuits: b is not tested when a fails.
   */
  public boolean test(FormNode item) {
    return a.test(item) && b.test(item);
  }

  public void collect(Collection arr) {
    // Collects from a first, then b, into the same collection.
    a.predicate.collect(arr);
    b.predicate.collect(arr);
  }
}
