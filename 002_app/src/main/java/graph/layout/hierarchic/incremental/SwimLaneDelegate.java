package graph.layout.hierarchic.incremental;

/**
 * A swim lane that nodes belong to.
 */
public interface SwimLaneDelegate
{
}
