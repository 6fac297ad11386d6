/*
 * Runs a compaction stage on a graph while the node layout descriptors are temporarily bound to
 * the graph's layout key, then removes that binding.
 */
package layout;

import graphlib.base.DataProvider;
import graphlib.base.DataProviderBinding;
import graphlib.util.DataProviderOverlay;

public class ComponentLayouter implements LayoutDataStep {

  CompactionStage stage;

  public ComponentLayouter() {
    this.stage = new CompactionStage();
    stage.setMode((byte) 5);
  }

  public void layoutGraph(LayoutGraph g, DataProvider edgeLayoutDescriptors,
                          DataProvider nodeLayoutDescriptors) {
    // The overlay is undone only after doLayout returns normally; if the stage throws, restore is
    // not reached.
    DataProviderOverlay layoutDpi = new DataProviderOverlay(g);
    layoutDpi.addProvider(new DataProviderBinding(g.getLayoutKey(), nodeLayoutDescriptors));
    stage.doLayout(g);
    layoutDpi.restore();
  }

  public CompactionStage getStage() {
    return stage;
  }

  public void setStage(CompactionStage layerer) {
    this.stage = layerer;
  }

}
