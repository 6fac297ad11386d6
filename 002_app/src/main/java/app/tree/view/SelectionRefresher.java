/*
 * Visitor used while building a selection model: it registers the model's SelectionSynchronizer as
 * graph listener on each visited graph and, for RealizerProvider graphs, as selection listener as
 * well.
 */
package app.tree.view;

import app.base.Graph;
import app.tree.Graph2DSelectionListener;
import app.graph.RealizerProvider;

class SelectionRefresher implements SelectionVisitor
{
	private final GraphTreeSelectionModel selectionModel;

	SelectionRefresher (GraphTreeSelectionModel selectionModel)
	{
		this.selectionModel = selectionModel;
	}

	public void visit(Graph g)
	{
		g.addGraphListener (GraphTreeSelectionModel.selectionSyncOf (this.selectionModel));
		if ((g instanceof RealizerProvider))
		{
			((RealizerProvider) g).addSelectionListener ((Graph2DSelectionListener)
                    GraphTreeSelectionModel.selectionSyncOf (this.selectionModel));
		}
	}
}
