package layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import graphlib.base.DataProvider;
import graphlib.base.Graph;
import graphlib.base.GraphBase;
import graphlib.layout.core.DefaultCoreStage;
import graphlib.layout.grouping.GroupingFinalStage;
import graphlib.layout.grouping.GroupingKeys;
import graphlib.util.DataProviders;

/**
 * Runs the core layout inside a chain of optional stages; each enabled stage wraps the ones that
 * run after it.
 */
public abstract class MultiStageLayouter implements Layouter {

  /**
   * Data provider key that marks a graph whose node sizes have been
   * checked already.
   */
  private static final String NODE_SIZE_CHECKED_KEY =
      "y.layout.CANONIC_MULTI_STAGE_LAYOUTER_NODE_SIZE_CHECKED_DPKEY";

  /*
   * FIELDS:
   */
  // 1 STAGES: address with "get" and "set" methods
  private LayoutStage sequencingStage;
  private LayoutStage edgeStage;
  private LayoutStage compactionStage;
  private LayoutStage bendStage;
  private LayoutStage orientationStage;
  private LayoutStage coreStage;
  private LayoutStage finalStage;

  // 2 ENABLED_FLAGS: address with "is" and "set" methods
  boolean edgeStageEnabled = true;
  boolean sequencingEnabled = true;
  boolean compactionEnabled = true;
  boolean bendStageEnabled = false;
  boolean orientationEnabled = true;
  boolean coreEnabled = false;
  boolean finalEnabled = true;

  // 3 DYNAMIC STAGE LISTS: addPreStage / addPostStage / removeStage
  List preStages = new ArrayList(5);
  List postStages = new ArrayList(5);

  public MultiStageLayouter() {
    // initialize the stage fields 
    sequencingStage = new SequencingStage();
    edgeStage = new EdgeStage();
    compactionStage = new CompactionStage();
    bendStage = new BendStage();
    orientationStage = new OrientationStage();
    coreStage = new DefaultCoreStage();
    ((DefaultCoreStage) this.coreStage).setTimeLimit(0L);
    finalStage = new GroupingFinalStage();
  }

  /**
   * Does the core algorithmic job.
   */
  protected abstract void layoutCore(LayoutGraph graph);

  protected abstract boolean isCoreLayoutable(LayoutGraph graph);

  /**
   * Checks that all nodes in the graph have valid width and height
   * values by calling {@link #checkNodeSizes(GraphBase, GraphLayout)}.
   */
  private void checkGraphNodeSizes(LayoutGraph graph) {
    checkNodeSizes(graph, graph);
  }

  /**
   * Checks that all nodes in the graph have valid width and height
   * values by calling {@link #checkNodeSize(GraphLayout, Object)} for non group nodes and
   * {@link #checkGroupNodeSize(GraphLayout, Object)} for group nodes.
   */
  private void checkNodeSizes(GraphBase graph, GraphLayout layout) {
    DataProvider groupNodes = graph.getDataProvider(GroupingKeys.GROUP_DPKEY);
    // If the graph has no group marker, every node is checked as a plain node.
    if (groupNodes == null) {
      groupNodes = DataProviders.constant(Boolean.FALSE);
    }

    for (Iterator iter = graph.nodeObjects(); iter.hasNext(); ) {
      Object node = iter.next();
      if (!groupNodes.getBool(node)) {
        checkNodeSize(layout, node);
      } else {
        checkGroupNodeSize(layout, node);
      }
    }
  }

  /**
   * Checks the node size of the specified node. The default implementation
   * throws an {@link IllegalArgumentException} if the width or height is not positive.
   */
  protected void checkNodeSize(GraphLayout layout, Object node) {
    NodeLayout sz = layout.getNodeLayout(node);
    // Width or height that is zero or negative is rejected, so later stages never see empty nodes.
    if (sz.getWidth() <= 0 || sz.getHeight() <= 0) {
      throw new IllegalArgumentException(
          "Graph contains nodes with zero or negative width/height: "
              + "Please enlarge those nodes manually or by using MinNodeSizeStage."
      );
    }
  }

  /**
   * Checks the node size of the specified group node. The default implementation
   * throws an {@link IllegalArgumentException} if the width or height is not positive.
   */
  protected void checkGroupNodeSize(GraphLayout layout, Object node) {
    NodeLayout sz = layout.getNodeLayout(node);
    if (sz.getWidth() <= 0 || sz.getHeight() <= 0) {
      throw new IllegalArgumentException(
          "Graph contains group nodes with zero or negative width/height: "
              + "Please enlarge those nodes manually or by using MinNodeSizeStage."
      );
    }
  }

  /**
   * Adds a stage to be executed before the first layout stage.
   */
  public void addPreStage(LayoutStage stage) {
    preStages.add(stage);
  }

  /**
   * Adds a stage to be executed after the last layout stage.
   */
  public void addPostStage(LayoutStage stage) {
    postStages.add(stage);
  }

  /**
   * Removes a stage that was added via {@link #addPostStage(LayoutStage)}
   * or {@link #addPreStage(LayoutStage)}.
   */
  public void removeStage(LayoutStage aStage) {
    // Only the first occurrence in each list is removed; a stage added twice stays once.
    int index = preStages.indexOf(aStage);
    if (index >= 0) {
      preStages.remove(index);
    }

    index = postStages.indexOf(aStage);
    if (index >= 0) {
      postStages.remove(index);
    }
  }

  /*
   * The ...Stage Get and Set Methods:
   */

  /**
   * Gets the custom coreStage instance.
   */
  public LayoutStage getCoreStage() {
    return coreStage;
  }

  /**
   * Sets a custom coreStage instance.
   */
  public void setCoreStage(LayoutStage coreStage) {
    this.coreStage = coreStage;
  }

  /**
   * Gets the custom sequenceStage instance.
   */
  public LayoutStage getSequencingStage() {
    return sequencingStage;
  }

  /**
   * Sets a custom sequenceStage instance.
   */
  public void setSequencingStage(LayoutStage cs) {
    this.sequencingStage = cs;
  }

  /**
   * Gets the custom edgeStage instance.
   */
  public LayoutStage getEdgeStage() {
    return edgeStage;
  }

  /**
   * Sets a custom edgeStage instance.
   */
  public void setEdgeStage(LayoutStage cs) {
    this.edgeStage = cs;
  }

  /**
   * Gets the custom compactionStage instance.
   */
  public LayoutStage getCompactionStage() {
    return compactionStage;
  }

  /**
   * Sets a custom compactionStage instance.
   */
  public void setCompactionStage(LayoutStage cs) {
    this.compactionStage = cs;
  }

  /**
   * Gets the custom bendStage instance.
   */
  public LayoutStage getBendStage() {
    return bendStage;
  }

  /**
   * Sets a custom bendStage instance.
   */
  public void setBendStage(LayoutStage cs) {
    this.bendStage = cs;
  }

  /**
   * Gets the custom finalStage instance.
   */
  public LayoutStage getFinalStage() {
    return finalStage;
  }

  /**
   * Sets a custom finalStage instance.
   */
  public void setFinalStage(LayoutStage cs) {
    this.finalStage = cs;
  }

  /**
   * Gets the custom orientationStage instance.
   */
  public LayoutStage getOrientationStage() {
    return orientationStage;
  }

  /**
   * Sets a custom orientationStage instance.
   */
  public void setOrientationStage(LayoutStage cs) {
    this.orientationStage = cs;
  }


  /*
  * The ...Enabled Set/Get Methods:
  */

  /**
   * Specifies whether or not the orientation stage should be executed.
   * By default, this stage is enabled.
   */
  public void setOrientationEnabled(boolean orientationEnabled) {
    this.orientationEnabled = orientationEnabled;
  }

  /**
   * Values 0 to 3 are accepted only when the stage is an OrientationStage; for a custom stage the
   * call does nothing, even for invalid values.
   */
  public void setOrientation(byte orientation) {
    if (orientationStage instanceof OrientationStage) {
      switch (orientation) {
        case 0:
        case 1:
        case 2:
        case 3:
          ((OrientationStage) orientationStage).setOrientation(orientation);
          break;
        default:
          throw new IllegalArgumentException("Invalid layout orientation value: " + orientation);
      }
    }
  }

  public byte getOrientation() {
    // A custom orientation stage reports 0.
    return orientationStage instanceof OrientationStage
        ? ((OrientationStage) orientationStage).getOrientation()
        : 0;
  }

  /**
   * Returns the current value of the orientation stage enabling flag.
   */
  public boolean isOrientationEnabled() {
    return orientationEnabled;
  }

  /**
   * Specifies whether or not the sequencing stage should be executed.
   * By default, this stage is enabled.
   */
  public void setSequencingEnabled(boolean sequencingEnabled) {
    this.sequencingEnabled = sequencingEnabled;
  }

  /**
   * Returns the current value of the sequencing stage enabling flag.
   */
  public boolean isSequencingEnabled() {
    return sequencingEnabled;
  }

  /**
   * Specifies whether or not the core stage should be executed.
   * By default, this flag is disabled.
   */
  public void setCoreEnabled(boolean coreEnabled) {
    this.coreEnabled = coreEnabled;
  }

  /**
   * Returns the current value of the core stage enabling flag.
   */
  public boolean isCoreEnabled() {
    return coreEnabled;
  }

  /**
   * Returns the current value of the final stage enabling flag.
   */
  public boolean isFinalEnabled() {
    return finalEnabled;
  }

  /**
   * Specifies whether or not the final stage should be executed.
   * By default, this stage is enabled.
   */
  public void setFinalEnabled(boolean value) {
    this.finalEnabled = value;
  }

  /**
   * Specifies whether or not the compaction stage should be executed.
   * By default, this flag is set.
   */
  public void setCompactionEnabled(boolean compactionEnabled) {
    this.compactionEnabled = compactionEnabled;
  }

  /**
   * Returns the current value of the compaction stage enabling flag.
   */
  public boolean isCompactionEnabled() {
    return compactionEnabled;
  }

  /**
   * Specifies whether or not the edge stage should be executed.
   * By default, this flag is set.
   */
  public void setEdgeStageEnabled(boolean edgeStageEnabled) {
    this.edgeStageEnabled = edgeStageEnabled;
  }

  /**
   * Returns the current value of the edge stage enabling flag.
   */
  public boolean isEdgeStageEnabled() {
    return edgeStageEnabled;
  }

  /**
   * Specifies whether or not the bend stage should be executed.
   * By default, this flag is not set.
   */
  public void setBendStageEnabled(boolean bendStageEnabled) {
    this.bendStageEnabled = bendStageEnabled;
  }

  /**
   * Returns the current value of the bend stage enabling flag.
   */
  public boolean isBendStageEnabled() {
    return bendStageEnabled;
  }

  /**
   * Disables all stages.
   */
  public void disableAllStages() {
    bendStageEnabled = false;
    edgeStageEnabled = false;
    coreEnabled = false;
    sequencingEnabled = false;
    compactionEnabled = false;
    orientationEnabled = false;
    finalEnabled = false;
  }

  /**
   * Constructs a layouter that chains the post-stages, the enabled stages
   * and the pre-stages around the core layout of this instance.
   */
  private Layouter buildStageChain() {
    // innermost layouter delegates to the core layout

    Layouter containerStage = new CoreLayoutDelegate(this);

    // chain the required stages
    Layouter resultStage = containerStage;

    // post-stages wrap the core directly
    for (int i = postStages.size() - 1; i >= 0; i--) {
      LayoutStage nextStage = (LayoutStage) postStages.get(i);
      nextStage.setCoreLayouter(resultStage);
      resultStage = nextStage;
    }

    // Each stage wrapped here runs before the ones already in the chain; from outside in, the
    // order is final, bend, compaction, core, orientation, sequencing, edge, then post-stages and
    // the core layout.
    if (edgeStageEnabled) {
      edgeStage.setCoreLayouter(resultStage);
      resultStage = edgeStage;
    }
    if (sequencingEnabled) {
      sequencingStage.setCoreLayouter(resultStage);
      resultStage = sequencingStage;
    }
    if (orientationEnabled) {
      orientationStage.setCoreLayouter(resultStage);
      resultStage = orientationStage;
    }
    if (coreEnabled) {
      coreStage.setCoreLayouter(resultStage);
      resultStage = coreStage;
    }
    if (compactionEnabled) {
      compactionStage.setCoreLayouter(resultStage);
      resultStage = compactionStage;
    }
    if (bendStageEnabled) {
      bendStage.setCoreLayouter(resultStage);
      resultStage = bendStage;
    }
    if (finalEnabled) {
      finalStage.setCoreLayouter(resultStage);
      resultStage = finalStage;
    }

    // pre-stages form the outermost part of the chain
    for (int i = 0; i < preStages.size(); i++) {
      LayoutStage nextStage = (LayoutStage) preStages.get(i);
      nextStage.setCoreLayouter(resultStage);
      resultStage = nextStage;
    }
    return resultStage;
  }

  /*
   * Methods of the Layouter Interface:
   */
  public void doLayout(LayoutGraph graph) {
    // Only the call that added the flag removes it, so an outer caller's flag survives nested
    // calls.
    boolean removeCheckedFlag = graph.getDataProvider(NODE_SIZE_CHECKED_KEY) == null;
    if (removeCheckedFlag) {
      // Throws before any stage runs if a node has a non-positive size.
      checkGraphNodeSizes(graph);
      // mark that node sizes are correct
      graph.addDataProvider(NODE_SIZE_CHECKED_KEY, DataProviders.constant(Boolean.TRUE));
    }

    Layouter stageChain = this.buildStageChain();
    // If the layout throws, the flag is not removed.
    stageChain.doLayout(graph);

    // remove flag
    if (removeCheckedFlag) {
      graph.removeDataProvider(NODE_SIZE_CHECKED_KEY);
    }
  }

  /**
   * Applies the layout procedure of this multi-stage layouter to the given graph
   * and its layout.
   *
   * @param graph           the graph instance to be laid out.
   * @param relevantEdgeMap the layout of the graph.
   */
  public void layoutGraph(GraphBase graph, GraphLayout relevantEdgeMap) {
    boolean removeCheckedFlag = false;
    if (graph.getDataProvider(NODE_SIZE_CHECKED_KEY) == null) {
      checkNodeSizes(graph, relevantEdgeMap);
      // The flag can only be stored on a Graph; for other graph types sizes are checked on each
      // call.
      if (graph instanceof Graph) {
        ((Graph) graph).addDataProvider(NODE_SIZE_CHECKED_KEY, DataProviders.constant(Boolean.TRUE));
        removeCheckedFlag = true;
      }
    }

    // The layout runs on a copy prepared by GraphCopyLayouter, and the result is applied back to
    // the given layout.
    GraphCopyLayouter graphPreparation = new GraphCopyLayouter(buildStageChain());
    graphPreparation.applyLayout(graph, relevantEdgeMap);

    // remove flag
    if (removeCheckedFlag) {
      ((Graph) graph).removeDataProvider(NODE_SIZE_CHECKED_KEY);
    }
  }

  /**
   * Applies the layout procedure of this multi-stage layouter to the input graph.
   *
   * @return the computed layout.
   */
  public GraphLayout computeLayout(LayoutGraph inputGraph) {
    return computeLayoutOf(
        inputGraph,
        inputGraph
    );
  }

  public GraphLayout computeLayoutOf(GraphBase graph, GraphLayout ppi) {
    boolean removeCheckedFlag = false;
    if (graph.getDataProvider(NODE_SIZE_CHECKED_KEY) == null) {
      checkNodeSizes(graph, ppi);
      if (graph instanceof Graph) {
        ((Graph) graph).addDataProvider(NODE_SIZE_CHECKED_KEY, DataProviders.constant(Boolean.TRUE));
        removeCheckedFlag = true;
      }
    }

    GraphCopyLayouter graphPreparation = new GraphCopyLayouter(buildStageChain());
    // The result is returned, not applied to the graph.
    GraphLayout result = graphPreparation.computeLayout(graph, ppi);

    // remove flag
    if (removeCheckedFlag) {
      ((Graph) graph).removeDataProvider(NODE_SIZE_CHECKED_KEY);
    }

    return result;
  }

  public boolean canLayout(LayoutGraph graph) {
    boolean checkSizes =
        graph.getDataProvider(NODE_SIZE_CHECKED_KEY) == null;
    if (checkSizes) {
      // A size failure is reported as false instead of an exception; the flag is not set here.
      try {
        checkGraphNodeSizes(graph);
      } catch (IllegalArgumentException e) {
        return false;
      }
    }
    return buildStageChain().canLayout(graph);
  }

  /**
   * Checks node sizes.
   */
  static void checkNodeSizesOf(MultiStageLayouter msl, LayoutGraph g) {
    msl.checkGraphNodeSizes(g);
  }
}
