package app.graph;

/**
 * The context of realizer morphs.
 */
public interface AnimationMover extends AnimationContext {
}
