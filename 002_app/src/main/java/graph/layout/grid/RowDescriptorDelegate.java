package graph.layout.grid;

/**
 * A row of a partition grid.
 */
public interface RowDescriptorDelegate
{
}
