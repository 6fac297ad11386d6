package graphlib.base;

/**
 * Has no members; implementing it adds no methods to a class.
 */
public interface ElementContext
{
}
