/*
 * Graph listener that rebuilds the tree view through GraphTree.refreshTree for change kinds 0, 1,
 * 3, 5, 6, 7, 9, 10 and 11, ignoring every other kind.
 */
package app.tree.view;

import app.base.GraphChange;
import app.base.GraphListener;

class RefreshListener implements GraphListener
{
	private final GraphTree tree;

	RefreshListener(GraphTree tree)
	{
		this.tree = tree;
	}

	public void onGraphEvent (GraphChange ev)
	{
		switch (ev.getKind())
		{
			case 1:
			case 3:
			case 5:
			case 6:
			case 7:
			case 9:
			case 10:
			case 11:
			case 0:
			{
				GraphTree.refreshTree (this.tree);
				break;
			}
		}
	}
}
