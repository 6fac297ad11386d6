package layout;

import graphlib.base.DataProvider;

public interface LayoutDataStep {
  /**
   * Edge data comes first here, unlike in KeyedLayoutStep.
   */
  void layoutGraph(LayoutGraph g, DataProvider edgeLayoutDescriptors, DataProvider nodeLayoutDescriptors);
}
