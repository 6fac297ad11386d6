package app.graph;

import l.graph.RawNode;

/**
 * Datatype intended to be used as sorting key in sorted maps.
 */
class SortKey implements Comparable {
	/** The actual position this key represents. */
	final double position;

	/** The node associated with this key. */
	final RawNode node;

	/** The weight associated with this key. */
	final double weight;

	/** The extent associated with this key. */
	final double extent;

	/**
	 * Decides the order of keys that share the same position.
	 */
	final boolean ascending;

	/**
	 * Constructor used to initialize all members.
	 */
	public SortKey(final double position, final RawNode node,
			final boolean ascending, final double weight,
			final double extent) {
		this.position = position;
		this.node = node;
		this.ascending = ascending;
		this.weight = weight;
		this.extent = extent;
	}

	/**
	 * Compares the key represented by this object with another key by their
	 * positions; among equal positions, non-ascending keys come first.
	 * 
	 * @see #position
	 */
	public int compareTo(final Object o) {
		// Comparing with anything other than a SortKey throws ClassCastException.
		final SortKey k = (SortKey) o;
		final int c = l.util.Comparisons.compare(this.position, k.position);
		if (c != 0) {
			return c;
		} else if (this.ascending != k.ascending) {
			return this.ascending ? 1 : -1;
		}
		return 0;
	}
}
