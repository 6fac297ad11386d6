/*
 * Event sent from a GraphTree to its handlers, carrying a type code, the affected object and extra
 * data, with the tree as source.
 */
package app.tree.view;

import java.util.EventObject;

import app.base.Graph;

public class GraphEvent extends EventObject
{
	private byte type;
	private Object data;
	private Object object;
	/**
	 * Handlers in this package compare the numeric values directly (4 and 6 in ViewportUpdater, 10
	 * and 11 to open and close a batch), so changing a constant changes their behaviour; 9 is not
	 * assigned.
	 */
	public static final byte TYPE_NODE_INSERTED = 0;
	public static final byte TYPE_NODE_DELETED = 1;
	public static final byte TYPE_LAYOUT_CHANGED = 2;
	public static final byte TYPE_NODES_REGROUPED = 3;
	public static final byte TYPE_GROUP_STATE_CHANGED = 4;
	public static final byte TYPE_NODE_CHANGED = 5;
	public static final byte TYPE_NODE_ADDED = 6;
	public static final byte TYPE_NODE_REMOVED = 7;
	public static final byte TYPE_NODE_MOVED = 8;
	public static final byte TYPE_BATCH_START = 10;
	public static final byte TYPE_BATCH_END = 11;

	/**
	 * Both constructors store the third argument as the object; this one only narrows its declared
	 * type to Graph.
	 */
	public GraphEvent (GraphTree graph, byte type, Graph graph2, Object data)
	{
		super (graph);
		this.type = type;
		this.object = graph2;
		this.data = data;
	}

	public GraphEvent (GraphTree graph, byte type, Object obj, Object data)
	{
		super (graph);
		this.type = type;
		this.object = obj;
		this.data = data;
	}

	public GraphTree getGraph()
	{
		return (GraphTree) this.getSource();
	}

	public byte getType()
	{
		return this.type;
	}

	public Graph getNode()
	{
		// Returns null when the stored object is not a Graph; getObject returns it regardless.
		return (this.object instanceof Graph) ? (Graph) this.object : null;
	}

	public Object getObject()
	{
		return this.object;
	}

	public Object getData()
	{
		return this.data;
	}
}
