package app.layout.sweep;

/**
 * How many elements a bound takes (count) and allows (limit).
 */
class Bounds {
  /**
   * count starts at zero, and nothing here stops it from passing limit.
   */
  int count;
  int limit;

  Bounds(int limit) {
    this.limit = limit;
  }
}
