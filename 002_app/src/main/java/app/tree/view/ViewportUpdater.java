/*
 * Keeps node coordinates in line with group state. A type 6 event records whether the added node
 * is filtered, and a later type 4 event for an unfiltered node updates its Coordinates: an
 * ExpandableCoordinates takes the tree's expanded state, while a NodeGroup switches its active
 * child.
 */
package app.tree.view;

import app.base.RawNode;
import app.graph.Coordinates;
import app.tree.NodeGroup;
import app.graph.RealizerProvider;

public class ViewportUpdater implements GraphEventHandler
{
	/**
	 * Starts true; set from the most recent type 6 event.
	 */
	boolean updateValues;
	boolean enabled;

	public ViewportUpdater ()
	{
		this.updateValues = true;
	}

	public boolean getEnabled ()
	{
		return this.enabled;
	}

	public void setEnabled (boolean enabled)
	{
		this.enabled = enabled;
	}

	public void handleEvent (GraphEvent ev)
	{
		final GraphTree graph = (GraphTree) ev.getSource();
		if (ev.getType() == 6)
		{
			this.updateValues = graph.isFiltered ((RawNode) ev.getData());
			if (!GraphTree.FLAG) {
				return;
			}
		}
		if (ev.getType() == 4)
		{
			final RawNode node = (RawNode) ev.getData();
			final Coordinates coord = ((RealizerProvider) node.getGraph()).getCoordinates (node);
			if (!graph.isFiltered (node))
			{
				if ((coord instanceof ExpandableCoordinates))
				{
					((ExpandableCoordinates) coord).setExpanded (graph.isExpanded (node));
				}
				else if ((coord instanceof NodeGroup))
				{
					final NodeGroup nodeGroup = (NodeGroup) coord;
					// Read before setActive so that, when enabled, the group's earlier expanded
					// state is put back after the switch.
					final boolean wasExpanded = nodeGroup.isExpanded();
					if (graph.isGroupNode (node))
					{
						// Group nodes activate child 0 collapsed; other nodes activate child 1
						// expanded, and when updateValues is false child 1 first takes child 0's
						// location.
						final Coordinates apparent = nodeGroup.getChild (0);
						nodeGroup.setActive (apparent);
						if (this.getEnabled())
						{
							nodeGroup.setExpanded (wasExpanded);
						}
						if ((apparent instanceof ExpandableCoordinates))
						{
							((ExpandableCoordinates) apparent).setExpanded (false);
						}
					}
					else
					{
						final Coordinates apparent = nodeGroup.getChild (1);
						nodeGroup.setActive (apparent);
						if (this.getEnabled())
						{
							nodeGroup.setExpanded (wasExpanded);
						}
						if (!this.updateValues)
						{
							apparent.setLocation (nodeGroup.getChild (0).getX(), nodeGroup.getChild (0).getY());
						}
						if ((apparent instanceof ExpandableCoordinates))
						{
							((ExpandableCoordinates) apparent).setExpanded (true);
						}
					}
				}
			}
		}
	}
}
