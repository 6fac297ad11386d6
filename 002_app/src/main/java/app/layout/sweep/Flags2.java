package app.layout.sweep;

/**
 * How graph elements are ordered: by x or by y first, ascending or not.
 */
class Flags2 {
  /**
   * true compares y first and then x; false compares x first and then y.
   */
  final boolean verticalFirst;
  final boolean descending;

  Flags2(boolean verticalFirst, boolean descending) {
    this.verticalFirst = verticalFirst;
    this.descending = descending;
  }
}
