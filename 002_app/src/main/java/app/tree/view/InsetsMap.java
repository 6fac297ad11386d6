/*
 * Maps nodes to insets by deferring to the subclass's insetsFor, falling back to one shared
 * 15-unit inset on all four sides when that returns null.
 */
package app.tree.view;

import app.base.RawNode;
import app.geom.Insets;
import app.graph.RealizerProvider;
import app.util.MapAdapter;

abstract class InsetsMap extends MapAdapter
{
	final RealizerProvider realizer;
	final Insets defaultInsets;

	InsetsMap (RealizerProvider realizer)
	{
		this.realizer = realizer;
		this.defaultInsets = new Insets (15.0, 15.0, 15.0, 15.0);
	}

	public Object get (Object node)
	{
		final Insets i = this.insetsFor (this.realizer, (RawNode) node);
		return (i == null) ? this.defaultInsets : i;
	}

	abstract Insets insetsFor (RealizerProvider realizer, RawNode node);
}
