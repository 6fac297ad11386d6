package app.graph;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Drawing a new edge: the node or candidate box the edge would end at gets highlighted while
 * target feedback is on.
 */
public class EdgeCreationMode {
  /** A place the new edge may end at. */
  public interface Candidate {
    l.geom.Box getBox();
  }

  private final RealizerProvider graph;
  /**
   * Feedback is on by default; candidates stay off until setUseCandidates.
   */
  private boolean targetFeedback = true;
  private boolean useCandidates;
  private Candidate targetCandidate;
  private app.base.RawNode targetNode;

  public EdgeCreationMode(RealizerProvider graph) {
    this.graph = graph;
  }

  /**
   * Both targets are replaced together, so setting one clears the other unless both are given.
   */
  public void setTarget(app.base.RawNode node, Candidate candidate) {
    targetNode = node;
    targetCandidate = candidate;
  }

  public void setUseCandidates(boolean use) {
    useCandidates = use;
  }

  public void setTargetFeedbackEnabled(boolean enabled) {
    targetFeedback = enabled;
  }

  static boolean isTargetFeedbackEnabled(EdgeCreationMode mode) {
    return mode.targetFeedback;
  }

  static Candidate getTargetCandidate(EdgeCreationMode mode) {
    return mode.targetCandidate;
  }

  static app.base.RawNode getTargetNode(EdgeCreationMode mode) {
    return mode.targetNode;
  }

  public boolean usesTargetCandidates() {
    return useCandidates;
  }

  public RealizerProvider getGraph() {
    return graph;
  }

  public Shape getNodeHighlightShape(Coordinates realizer) {
    // A frame 2 units outside the box: a 10 by 10 box gets a 14 by 14 frame, tighter than the drag
    // frame.
    return new Rectangle2D.Double(realizer.getX() - 2, realizer.getY() - 2, realizer.getWidth() + 4, realizer.getHeight() + 4);
  }

  public void paintNodeHighlight(Graphics2D g, Coordinates realizer) {
    // The stroke is left at width 2 on g afterwards.
    g.setStroke(new BasicStroke(2));
    g.draw(getNodeHighlightShape(realizer));
  }

  public void paintCandidateHighlight(Graphics2D g, Candidate candidate) {
    l.geom.Box box = candidate.getBox();
    // Drawn with whatever stroke g already has, unlike the node highlight.
    g.draw(new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()));
  }
}
