/*
 * Callback applied to each graph reached by a selection walk.
 */
package app.tree.view;

import app.base.Graph;

interface SelectionVisitor
{
	void visit (Graph graph);
}
