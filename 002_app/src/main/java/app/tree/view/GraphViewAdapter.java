/*
 * Exposes a ViewState through the ViewAccess interface, passing each call straight to the matching
 * ViewState method and returning its result; it holds no state besides that reference.
 */
package app.tree.view;

import app.base.RawNode;

final class GraphViewAdapter implements ViewAccess
{
	private final ViewState state;

	GraphViewAdapter (ViewState state)
	{
		this.state = state;
	}

	public RawNode getFirstNode()
	{
		return this.state.firstNode();
	}

	public RawNode getLastNode()
	{
		return this.state.lastNode();
	}

	public Object getProperty (String key)
	{
		return this.state.lookupProperty (key);
	}

	public Object getAttribute (String key)
	{
		return this.state.lookupAttribute (key);
	}

	public Object putProperty (String key, Object value)
	{
		return this.state.storeProperty (key, value);
	}
}
