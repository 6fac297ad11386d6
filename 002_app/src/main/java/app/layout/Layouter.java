package app.layout;

/**
 * A layout algorithm of the editors (layout.Layouter).
 */
public interface Layouter extends layout.Layouter {
}
