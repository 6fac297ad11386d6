/*
 * Map view whose get returns the key itself for every key.
 */
package app.tree.view;

import app.util.MapAdapter;

class IdentityMap extends MapAdapter
{
	public Object get (Object key)
	{
		return key;
	}
}
