package l.p.c;

import java.util.List;
import java.util.Random;
import layout.c0;

/**
 * Simulated annealing labeling: starts from the greedy choice and moves single labels to other
 * candidates, keeping a move that raises the total profit less overlaps, and a worse one with a
 * chance that shrinks as the temperature falls. It stops after a number of rounds per label or
 * after the maximal duration (milliseconds, 0 for none). In deterministic mode the random choices
 * repeat from run to run.
 */
public class A extends m {
  private static final int ROUNDS_PER_LABEL = 200;
  private boolean deterministic = true;
  private long maximalDuration;

  public boolean q() {
    return deterministic;
  }

  public void e(boolean b) {
    deterministic = b;
  }

  public void l(long millis) {
    maximalDuration = millis;
  }

  public long l_16() {
    return maximalDuration;
  }

  protected int[] choose(List<List<c0>> candidates) {
    int[] chosen = greedy(candidates);
    int n = candidates.size();
    // With no labels there is nothing to move, and random.nextInt(0) would throw.
    if (n == 0) {
      return chosen;
    }
    // Seed 0 repeats the same moves for the same candidates. A time limit that cuts the run short
    // can still change the result.
    Random random = deterministic ? new Random(0) : new Random();
    // A duration of 0 or less means the run has no time limit.
    long end = maximalDuration > 0 ? System.currentTimeMillis() + maximalDuration : Long.MAX_VALUE;
    double value = value(candidates, chosen);
    int[] best = chosen.clone();
    double bestValue = value;
    int rounds = ROUNDS_PER_LABEL * n;
    for (int r = 0; r < rounds && System.currentTimeMillis() < end; r++) {
      // The temperature falls linearly from 1 towards 0 over the rounds.
      double temperature = 1.0 - (double) r / rounds;
      int label = random.nextInt(n);
      int old = chosen[label];
      // The new index may equal the old one, which leaves the value unchanged.
      chosen[label] = random.nextInt(candidates.get(label).size());
      double next = value(candidates, chosen);
      // A worse move passes with probability exp(delta / (0.1 * temperature)), and 1e-9 keeps the
      // divisor above zero. Losing one overlap (delta -1) at temperature 1 passes with exp(-10),
      // about 0.00005.
      if (next >= value || random.nextDouble() < Math.exp((next - value) / (0.1 * temperature + 1e-9))) {
        value = next;
        if (value > bestValue) {
          bestValue = value;
          best = chosen.clone();
        }
      } else {
        chosen[label] = old;
      }
    }
    // The best state seen is returned, not the last one.
    return best;
  }

  /**
   * This is the total chosen profit minus 1 for each overlapping pair of labels. Each pair is
   * counted once, because j starts after i.
   */
  private double value(List<List<c0>> candidates, int[] chosen) {
    double total = 0;
    for (int i = 0; i < chosen.length; i++) {
      c0 c = candidates.get(i).get(chosen[i]);
      total += l(c);
      for (int j = i + 1; j < chosen.length; j++) {
        if (conflict(c, candidates.get(j).get(chosen[j]))) {
          total -= 1;
        }
      }
    }
    return total;
  }
}
