package graph.util;

import java.util.Random;

public class RandomSource
{
  private final Random random;

  public RandomSource(long seed)
  {
    random = new Random(seed);
  }

  // Fisher-Yates
  public void shuffle(Object[] items)
  {
    for (int i = items.length - 1; i > 0; i--)
    {
      // j runs over 0..i inclusive, so every permutation is equally likely. The same seed gives
      // the same order.
      int j = random.nextInt(i + 1);
      Object t = items[i];
      items[i] = items[j];
      items[j] = t;
    }
  }

  public int nextInt(int bound)
  {
    return random.nextInt(bound);
  }
}
