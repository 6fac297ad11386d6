package exact.util;

/**
 * It declares no members, so implementing it adds no methods.
 */
public interface ComparatorMarker
{
}
