package app.layout;

/**
 * A node label layout (layout.T1).
 */
public interface NodeLabelHost {
}
