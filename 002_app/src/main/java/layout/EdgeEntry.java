package layout;

/**
 * An edge with a priority and an alternative one that counts when the entry uses it.
 */
class EdgeEntry extends ElementEntry {
  private final int priority;
  private final int alternativePriority;
  /**
   * The alternative priority is stored whether or not the entry uses it.
   */
  private final boolean alternative;

  EdgeEntry(Object edge, int priority, int alternativePriority, boolean alternative) {
    super(edge);
    this.priority = priority;
    this.alternativePriority = alternativePriority;
    this.alternative = alternative;
  }

  /**
   * Static accessor for whether the alternative priority counts.
   */
  static boolean usesAlternative(EdgeEntry entry) {
    return entry.alternative;
  }

  int getPriority() {
    return priority;
  }

  int getAlternativePriority() {
    return alternativePriority;
  }
}
