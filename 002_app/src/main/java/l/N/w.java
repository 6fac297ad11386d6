package l.N;

/**
 * Has no members; implementing it adds no methods to a class.
 */
public interface w
{
}
