package app.ui.options;

import java.util.Collection;

/**
 * One of the predicates holds.
 */
class OrCollector implements FormNodeCollector {
  private final FormNodePredicate a;
  private final FormNodePredicate b;

  OrCollector(FormNodePredicate a, FormNodePredicate b) {
    this.a = a;
    this.b = b;
  }

  public boolean test(FormNode item) {
    // Short-circuits: b is not tested when a holds.
    return a.test(item) || b.test(item);
  }

  public void collect(Collection arr) {
    // Collects from both sides, since either may decide the result.
    a.predicate.collect(arr);
    b.predicate.collect(arr);
  }
}
