/*
 * Orders EdgeEntry objects by their effective priority, using the alternative priority for entries
 * that use the alternative.
 */
package layout;

import java.util.Comparator;

import graphlib.util.Comparisons;

// priority comparator:
class PriorityComparator implements Comparator {
  public int compare(Object a, Object b) {
    EdgeEntry eiA = (EdgeEntry) a;
    EdgeEntry eiB = (EdgeEntry) b;
    int ret = Comparisons.compare(EdgeEntry.usesAlternative(eiA) ? eiA.getAlternativePriority() : eiA.getPriority(),
            EdgeEntry.usesAlternative(eiB) ? eiB.getAlternativePriority() : eiB.getPriority());
    // On a tie, an entry using the alternative maps to 0 and any other to 1, so entries of the two
    // kinds never compare as equal.
    if (ret == 0) {
      ret = Comparisons.compare(EdgeEntry.usesAlternative(eiA) ? 0 : 1,
              EdgeEntry.usesAlternative(eiB) ? 0 : 1);
    }
    return ret;
  }
}
