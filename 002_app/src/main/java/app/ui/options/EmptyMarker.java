/*
 * Package-private class with no state or behavior beyond its constructor.
 */
package app.ui.options;

class EmptyMarker {
	
	/* package */ EmptyMarker()
	{

		super();
	}
}
