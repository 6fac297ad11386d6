package app.graph;

import app.interpolation.PairValue;

/**
 * A pair of values of a move animation, read through from another pair.
 */
final class LinkedPairValue implements PairValue {
  private final AbstractMoveAnimation animation;
  private final PairValue values;

  LinkedPairValue(AbstractMoveAnimation animation, PairValue values) {
    this.animation = animation;
    this.values = values;
  }

  /**
   * Read through on every call, so changes to the wrapped pair show at once.
   */
  public double getFirst() {
    return values.getFirst();
  }

  public double getSecond() {
    return values.getSecond();
  }
}
