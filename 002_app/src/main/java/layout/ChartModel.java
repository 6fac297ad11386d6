package layout;

/**
 * The layout graph (layout.LayoutGraph).
 */
public interface ChartModel {
}
