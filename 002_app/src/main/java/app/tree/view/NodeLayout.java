/*
 * Contract for placing a Coordinates object and reporting its insets and bounding rectangle.
 */
package app.tree.view;

import java.awt.geom.Rectangle2D;

import app.geom.Insets;
import app.graph.Coordinates;

public interface NodeLayout
{
	void layout (Coordinates coordinates);

	Insets getInsets (Coordinates coordinates);

	Rectangle2D getBounds (Coordinates coordinates);
}
