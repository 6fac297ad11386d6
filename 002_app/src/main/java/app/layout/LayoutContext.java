package app.layout;

/**
 * The layout run a stage belongs to.
 */
public interface LayoutContext {
}
