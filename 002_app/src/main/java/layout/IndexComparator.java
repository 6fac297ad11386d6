/*
 * Orders ElementEntry objects by the integer that each entry's element maps to in the given
 * DataMap, so sorting follows the stored indices.
 */
package layout;

import java.util.Comparator;

import graphlib.base.DataMap;
import graphlib.util.Comparisons;

class IndexComparator implements Comparator {
  private final DataMap indexMap;

  IndexComparator(DataMap indexMap) {
    this.indexMap = indexMap;
  }

  public int compare(Object a, Object b) {
    ElementEntry eiA = (ElementEntry) a;
    ElementEntry eiB = (ElementEntry) b;
    return Comparisons.compare(
        indexMap.getInt(eiA.getElement()),
        indexMap.getInt(eiB.getElement()));
  }
}
