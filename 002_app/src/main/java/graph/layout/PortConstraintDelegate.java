package graph.layout;

/**
 * Where an edge may meet its node.
 */
public interface PortConstraintDelegate
{
}
