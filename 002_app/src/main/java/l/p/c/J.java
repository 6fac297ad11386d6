package l.p.c;

import java.util.List;
import layout.c0;

/**
 * Greedy maximum independent set labeling.
 */
public class J extends m {
  /**
   * This is only the greedy pass, with no later improvement.
   */
  protected int[] choose(List<List<c0>> candidates) {
    return greedy(candidates);
  }
}
