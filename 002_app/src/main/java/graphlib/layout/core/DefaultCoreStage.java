package graphlib.layout.core;

import layout.AbstractLayoutStage;
import layout.LayoutGraph;

/**
 * Runs the core; with a time limit above 0 a core that takes longer fails.
 */
public class DefaultCoreStage extends AbstractLayoutStage {
  private long timeLimit;

  public void setTimeLimit(long millis) {
    this.timeLimit = millis;
  }

  public void doLayout(LayoutGraph graph) {
    long start = System.currentTimeMillis();
    doLayoutCore(graph);
    // Checked only after the core has returned. It never interrupts the core, and the graph is
    // already changed when this throws. A limit of 0 or less is off.
    if (timeLimit > 0 && System.currentTimeMillis() - start > timeLimit) {
      throw new IllegalStateException("layout took longer than " + timeLimit + " ms");
    }
  }
}
