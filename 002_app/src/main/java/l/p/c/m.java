package l.p.c;

import java.util.ArrayList;
import java.util.List;
import layout.c0;

/**
 * Labeling as a maximum independent set of the candidates' conflict graph. A candidate's score
 * weighs its profit (by the profit ratio) against its conflicts: strategy 0 uses both, 1 only the
 * conflicts, 2 only the profit. With ambiguity reduction, labels with fewer candidates go first
 * among equal scores.
 */
public abstract class m extends P {
  private double profitRatio = 0.5;
  private byte strategy;
  private boolean ambiguityReduction = true;

  public double l_9() {
    return profitRatio;
  }

  public void l(double ratio) {
    profitRatio = ratio;
  }

  public byte l_10() {
    return strategy;
  }

  public void l(byte strategy) {
    this.strategy = strategy;
  }

  public boolean B() {
    return ambiguityReduction;
  }

  public void B(boolean b) {
    ambiguityReduction = b;
  }

  /**
   * With ratio 0.5, profit 0.9 and 3 conflicts the score is 0.5 * 0.9 + 0.5 * 0.25 = 0.575. Any
   * strategy other than 1 or 2 uses both terms.
   */
  double score(c0 c, int conflicts) {
    double fewConflicts = 1.0 / (1 + conflicts);
    switch (strategy) {
      case 1:
        return fewConflicts;
      case 2:
        return l(c);
      default:
        return profitRatio * l(c) + (1 - profitRatio) * fewConflicts;
    }
  }

  /**
   * Greedy independent set: the best scored free candidate is taken and its conflicting
   * candidates are blocked, until every label has one; a label left without a free candidate
   * takes its best one.
   */
  int[] greedy(List<List<c0>> candidates) {
    List<int[]> order = new ArrayList<>();
    List<c0> all = new ArrayList<>();
    for (int i = 0; i < candidates.size(); i++) {
      for (int j = 0; j < candidates.get(i).size(); j++) {
        order.add(new int[] {i, j});
        all.add(candidates.get(i).get(j));
      }
    }
    // Every pair of candidates is tested, which is quadratic in the number of candidates.
    final double[] scores = new double[all.size()];
    for (int k = 0; k < all.size(); k++) {
      int conflicts = 0;
      for (c0 other : all) {
        // Candidates of the same label never conflict, so only other labels' candidates are
        // counted.
        if (conflict(all.get(k), other)) {
          conflicts++;
        }
      }
      scores[k] = score(all.get(k), conflicts);
    }
    Integer[] byScore = new Integer[all.size()];
    for (int k = 0; k < byScore.length; k++) {
      byScore[k] = k;
    }
    // Sorts by descending score. Ties go to labels with fewer candidates, and otherwise keep input
    // order because the object sort is stable.
    java.util.Arrays.sort(byScore, (a, b) -> {
      int c = Double.compare(scores[b], scores[a]);
      if (c == 0 && ambiguityReduction) {
        c = Integer.compare(candidates.get(order.get(a)[0]).size(), candidates.get(order.get(b)[0]).size());
      }
      return c;
    });
    int[] chosen = new int[candidates.size()];
    java.util.Arrays.fill(chosen, -1);
    boolean[] blocked = new boolean[all.size()];
    for (int k : byScore) {
      int label = order.get(k)[0];
      if (chosen[label] >= 0 || blocked[k]) {
        continue;
      }
      chosen[label] = order.get(k)[1];
      // The label's other candidates are not blocked here; the chosen check skips them.
      for (int o = 0; o < all.size(); o++) {
        if (conflict(all.get(k), all.get(o))) {
          blocked[o] = true;
        }
      }
    }
    // A label whose candidates were all blocked takes its best-scored one. A label with an empty
    // list keeps -1.
    for (int k : byScore) {
      int label = order.get(k)[0];
      if (chosen[label] < 0) {
        chosen[label] = order.get(k)[1];
      }
    }
    return chosen;
  }
}
