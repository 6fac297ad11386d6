package core.base;

/**
 * The node type (graph.base.RawNode).
 */
public interface RawNode
{
}
