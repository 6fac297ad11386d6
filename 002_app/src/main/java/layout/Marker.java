package layout;

/**
 * A tick in an entry list, with how often it counts.
 */
public class Marker {
  private final Tick tick;
  private final int count;

  /**
   * Package-private constructor; EntryList.add makes one per added tick.
   */
  Marker(Tick tick, int count) {
    this.tick = tick;
    this.count = count;
  }

  public Tick getTick() {
    return tick;
  }
}
