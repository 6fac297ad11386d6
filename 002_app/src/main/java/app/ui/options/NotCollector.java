package app.ui.options;

import java.util.Collection;

/**
 * The predicate does not hold.
 */
class NotCollector implements FormNodeCollector {
  private final FormNodePredicate a;

  NotCollector(FormNodePredicate a) {
    this.a = a;
  }

  public boolean test(FormNode item) {
    return !a.test(item);
  }

  public void collect(Collection arr) {
    // A negation depends on exactly the items its operand depends on.
    a.predicate.collect(arr);
  }
}
